// Stand-in for Tencent Mars xlog's Log facade (not served by a registry): hands each line to the
// Xlog set by setLogImp; levels 1 debug, 2 info, 3 warn, 4 error.
package com.tencent.mars.xlog;

public class Log {
    private static Xlog imp;

    public static void setLogImp(Xlog xlog) {
        imp = xlog;
    }

    public static void d(String tag, String msg) {
        write(1, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(2, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(3, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(4, tag, msg);
    }

    /**
     * Lines sent before setLogImp are dropped; Mars sends them to Logcat.
     */
    private static void write(int level, String tag, String msg) {
        if (imp != null) {
            imp.write(level, tag, msg);
        }
    }
}
