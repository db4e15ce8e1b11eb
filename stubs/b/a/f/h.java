// Thin name for RxJava 2's io.reactivex.functions.Function as the app's obfuscated code calls it.
package b.a.f;

public interface h<T, R> {
    R a(T t) throws Exception;
}
