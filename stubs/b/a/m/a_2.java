// Thin name for RxJava 2's io.reactivex.schedulers.Schedulers as the app's obfuscated code calls
// it: a() is the io scheduler.
package b.a.m;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    public static Scheduler a() {
        return Schedulers.io();
    }
}
