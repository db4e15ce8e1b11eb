// Thin name for RxJava 2's io.reactivex.functions.Consumer as the app's obfuscated code calls it.
package b.a.f;

public interface g<T> {
    void a(T t) throws Exception;
}
