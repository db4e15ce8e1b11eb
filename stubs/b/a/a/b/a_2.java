// Thin name for RxAndroid 2's AndroidSchedulers as the app's obfuscated code calls it: a() is the
// main thread scheduler.
package b.a.a.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
