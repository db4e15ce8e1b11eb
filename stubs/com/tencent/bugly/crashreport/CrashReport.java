// Stand-in for Tencent Bugly's crash reporter (crash reporting is not rebuilt): a caught exception
// handed to it is written to the console log and sent nowhere.
package com.tencent.bugly.crashreport;

public class CrashReport {
    public static void postCatchedException(Throwable throwable) {
        android.util.Log.w("CrashReport", throwable);
    }
}
