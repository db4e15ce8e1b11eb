// Thin name for RxJava 2's io.reactivex.disposables.Disposable as the app's obfuscated code calls
// it: g_() isDisposed, p_() dispose.
package b.a.c;

import io.reactivex.disposables.Disposable;

public final class c_2 {
    private final Disposable disposable;

    public c_2(Disposable disposable) {
        this.disposable = disposable;
    }

    public boolean g_() {
        return disposable.isDisposed();
    }

    public void p_() {
        disposable.dispose();
    }
}
