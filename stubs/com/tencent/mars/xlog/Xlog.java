// Stand-in for Tencent Mars xlog (not served by a registry): writes each log line as plain text
// to <logDir>/<prefix>_yyyyMMdd.xlog and, when the console is open, to android.util.Log.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog {
    private static int level;
    private static String logDir;
    private static String namePrefix;
    private static boolean console;

    /**
     * Ignores mode, cacheDir and pubKey, which Mars uses for buffering and encryption.
     */
    public static void open(boolean loadLib, int level, int mode, String cacheDir, String logDir,
                            String namePrefix, String pubKey) {
        Xlog.level = level;
        Xlog.logDir = logDir;
        Xlog.namePrefix = namePrefix;
        new File(logDir).mkdirs();
    }

    public static void setConsoleLogOpen(boolean open) {
        console = open;
    }

    synchronized void write(int lineLevel, String tag, String msg) {
        if (console) {
            android.util.Log.println(android.util.Log.VERBOSE + lineLevel, tag, msg);
        }
        if (logDir == null || lineLevel < level) {
            return;
        }
        Date now = new Date();
        File file = new File(logDir, namePrefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".xlog");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        }
    }
}
