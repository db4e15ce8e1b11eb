/*
 * Each public log call captures its caller's file, line and method, then wraps that header with a
 * type, tag and content or throwable into a record. Only init, run in the app's main process,
 * loads and periodically saves the line cache, removes old xlog files, opens xlog and registers
 * the receiver for other processes' broadcasts. Calls made before init are dropped in enqueue,
 * because app is still null. On the single handler thread, each record's type and the
 * consoleEnabled flag choose its outputs. Cursor and paging calls are posted to that same thread,
 * so they run in order after records already queued.
 */
package com.brabevio.abc.log;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logging entry point. Records from the main process go straight to a background handler thread;
 * other processes send them by a broadcast kept to this package for the main process to write.
 */
public class LogUtil {

    /**
     * One static background thread serves every record write, cache save and paging request; the
     * constructor starts it.
     */
    private static HandlerThread logThread = new HandlerThread("LogUtil");

    private static Handler handler = null;

    /**
     * This flag is read when a record is dispatched, not when it is logged, so a change also
     * applies to records still queued.
     */
    private boolean consoleEnabled = true;

    /**
     * The sending and receiving sides must use the same action string.
     */
    private final String broadcastAction = "com.tencent.mars.xlog.subprocess.log";

    private static class LogUtilHolder {
        static LogUtil instance = new LogUtil();
    }

    private Application app;

    private Runnable flushRunnable;
    private File logFile;

    private String processName = "";

    /**
     * Set only by init, and true only when the process name equals the package name.
     */
    private boolean isMainProcess = false;

    private LogUtil() {
        // While logFile is set, the cache is written every 2000 ms on the log thread, so the saved
        // file lags memory by about two seconds at most.
        flushRunnable = new Runnable() {
            @Override
            public void run() {
                if (logFile != null) {
                    LogCache.getInstance().saveToFile(logFile);
                    handler.postDelayed(this, 2000);
                }
            }
        };
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        logThread.start();
        handler = new Handler(logThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    Object obj = msg.obj;
                    // Other message objects are ignored. Any throwable from dispatch goes to crash
                    // reporting so the handler thread keeps running.
                    if (obj != null && obj instanceof LogRecord) {
                        ((LogRecord) obj).dispatch(consoleEnabled);
                    }
                } catch (Throwable throwable) {
                    CrashReport.postCatchedException(throwable);
                }
            }
        };
    }

    /**
     * 将LogCache的cursor moveToEnd.
     */
    public void moveCursorsToEnd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogCache.getInstance().moveCursorsToEnd();
            }
        });
    }

    /**
     * 清除cursor.
     */
    public void clearCursors() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogCache.getInstance().clearCursors();
            }
        });
    }

    /**
     * 向下读取.
     */
    public void readNextLogs(final int limit, final LogListener listener) {
        // The result is copied into a new list, and the listener runs on the log thread, not on
        // the caller's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<String> list = new ArrayList<>();
                list.addAll(LogCache.getInstance().readNext(limit));
                listener.onResult(list);
            }
        });
    }

    /**
     * 向上读取.
     */
    public void readPreviousLogs(final int limit, final LogListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<String> list = new ArrayList<>();
                list.addAll(LogCache.getInstance().readPrevious(limit));
                listener.onResult(list);
            }
        });
    }

    public void init(Application app) {
        this.app = app;
        this.processName = currentProcessName(app);
        // Any other process skips all of this setup, so it only sends records by broadcast.
        if (TextUtils.equals(app.getPackageName(), processName)) {
            //主进程.
            this.isMainProcess = true;
            File flagFile = new File(new File(app.getFilesDir(), "logCache"), "log");
            logFile = flagFile.getAbsoluteFile();
            // On a first start the file is created empty, so loadFromFile logs a read error and
            // the cache starts empty.
            if (!logFile.exists()) {
                try {
                    if (!logFile.getParentFile().exists()) {
                        logFile.getParentFile().mkdirs();
                    }
                    logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (logFile != null) {
                LogCache.getInstance().loadFromFile(logFile);
                // The first save happens 2000 ms from now; flushRunnable then reposts itself.
                handler.postDelayed(flushRunnable, 2000);
            }

            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.hasExtra("extra") && intent.getSerializableExtra("extra") instanceof LogRecord) {
                        Message message = handler.obtainMessage();
                        LogRecord extra = (LogRecord) intent.getSerializableExtra("extra");
                        // Stamping the sender's process name makes dispatch prefix the header with
                        // it. Records logged in the main process have none, so they get no prefix.
                        extra.processName = intent.getStringExtra("processName");

                        message.obj = extra;
                        message.sendToTarget();
                    }
                }
            }, new IntentFilter(broadcastAction));

            //初始化xlog
            String path = new File(app.getFilesDir(), "xlog").getAbsolutePath();
            //超过4天的全部清除掉
            File[] files = new File(path).listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    if (filename.startsWith("log_")) {
                        // The text between "log_" and the last dot is parsed as yyyyMMdd. A name
                        // with no dot makes substring throw; the empty catch then keeps that file.
                        String startTime = filename.substring("log_".length(), filename.lastIndexOf("."));
                        try {
                            Date date = new SimpleDateFormat("yyyyMMdd").parse(startTime);
                            // The absolute value means a file dated more than four days in the
                            // future is also removed.
                            long diff = Math.abs(date.getTime() - new Date().getTime());
                            // Four days is 345,600,000 ms, which still fits in int arithmetic.
                            if (diff > 1000 * 60 * 60 * 24 * 4) {
                                return true;
                            }
                        } catch (Exception e) {

                        }
                    }
                    return false;
                }
            });
            // listFiles returns null when the xlog directory does not exist yet.
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            // consoleEnabled is read only once here, so a later setConsoleEnabled does not change
            // the level or console settings xlog was opened with.
            if (consoleEnabled) {
                Xlog.open(true, 0, 0, "", path, "log", "");
                Xlog.setConsoleLogOpen(true);
            } else {
                Xlog.open(true, 2, 0, "", path, "log", "");
                Xlog.setConsoleLogOpen(false);
            }
            // Makes the xlog Log calls in dispatch write through this Xlog instance.
            com.tencent.mars.xlog.Log.setLogImp(new Xlog());
        }
    }

    /**
     * 设置展示到控制台.
     */
    public void setConsoleEnabled(boolean consoleEnabled) {
        this.consoleEnabled = consoleEnabled;
    }

    public boolean getConsoleEnabled() {
        return consoleEnabled;
    }

    private void logAtLevel(LogLevel logLevel, String msg) {
    }

    public static LogUtil getInstance() {
        return LogUtilHolder.instance;
    }

    /**
     * 打印Object.
     */
    public static void logObject(String tag, Object content) {
        // buildCallerHeader must be called directly from each public log method, because its fixed
        // stack index assumes exactly that depth.
        String baseInfo = buildCallerHeader();
        getInstance().enqueue(baseInfo, LogType.OBJECT, tag, content);
    }

    /**
     * 打印json.
     */
    public static void logJson(String tag, String json) {
        String baseInfo = buildCallerHeader();
        getInstance().enqueue(baseInfo, LogType.JSON, tag, json);
    }

    /**
     * 打印string.
     */
    public static void logString(String tag, String content) {
        String baseInfo = buildCallerHeader();
        getInstance().enqueue(baseInfo, LogType.STRING, tag, content);
    }

    /**
     * 打印exception.
     */
    public static void logThrowable(String tag, Throwable e) {
        String baseInfo = buildCallerHeader();
        getInstance().enqueue(baseInfo, LogType.THROWABLE, tag, e);
    }

    /**
     * 网络--日志.
     */
    public static void logNetwork(String tag, String content) {
        String baseInfo = buildCallerHeader();
        getInstance().enqueue(baseInfo, LogType.NETWORK, tag, content);
    }

    /**
     * keypoint日志打印.
     */
    public static void logKeypoint(String tag, String content) {
        String baseInfo = buildCallerHeader();
        getInstance().enqueue(baseInfo, LogType.KEYPOINT, tag, content);
    }

    /**
     * 添加记录到queue.
     */
    private void enqueue(String baseInfo, LogType logType, String tag, String content) {
        LogRecord logRecord = new LogRecord(baseInfo, logType, tag, content);
        // isMainProcess is false both before init and in other processes. In either case the
        // record goes to the broadcast branch, which drops it while app is null.
        if (isMainProcess) {
            Message msg = handler.obtainMessage();
            msg.obj = logRecord;
            msg.sendToTarget();
        } else {
            if (app != null) {
                Intent intent = new Intent(broadcastAction);
                intent.putExtra("extra", logRecord);
                intent.putExtra("processName", processName);
                // Restricting the intent to the app's own package keeps delivery to receivers of
                // this app.
                intent.setPackage(app.getPackageName());
                app.sendBroadcast(intent);
            }
        }
    }

    /**
     * 添加记录到queue.
     */
    private void enqueue(String baseInfo, LogType logType, String tag, Throwable throwable) {
        LogRecord logRecord = new LogRecord(baseInfo, logType, tag, throwable);
        if (isMainProcess) {
            Message msg = handler.obtainMessage();
            msg.obj = logRecord;
            msg.sendToTarget();
        } else {
            if (app != null) {
                Intent intent = new Intent(broadcastAction);
                intent.putExtra("extra", logRecord);
                intent.putExtra("processName", processName);
                intent.setPackage(app.getPackageName());
                app.sendBroadcast(intent);
            }
        }
    }

    /**
     * 添加记录到queue.
     */
    private void enqueue(String baseInfo, LogType logType, String tag, Object content) {
        // Null content is logged as "null".
        LogRecord logRecord = new LogRecord(baseInfo, logType, tag, String.valueOf(content));
        if (isMainProcess) {
            Message msg = handler.obtainMessage();
            msg.obj = new LogRecord(baseInfo, logType, tag, String.valueOf(content));
            msg.sendToTarget();
        } else {
            if (app != null) {
                Intent intent = new Intent(broadcastAction);
                intent.putExtra("extra", logRecord);
                intent.putExtra("processName", processName);
                intent.setPackage(app.getPackageName());
                app.sendBroadcast(intent);
            }
        }
    }

    private static String buildCallerHeader() {
        StackTraceElement[] sts = new Throwable().getStackTrace();
        // Index 2 skips this method and the public log method to reach the caller; a Throwable's
        // trace starts here on every VM, unlike Thread.getStackTrace.
        String fileName = sts[2].getFileName();
        String methodName = sts[2].getMethodName();
        int lineNumber = sts[2].getLineNumber();
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
        StringBuilder builder = new StringBuilder();
        builder.append("[ (");
        builder.append(fileName).append(":");
        builder.append(lineNumber).append(")#");
        builder.append(methodName).append(" ] ");
        return builder.toString();
    }

    private static class LogRecord implements Serializable {
        private LogType logType;
        private String tag;
        private String header;
        private String content;
        private Throwable throwable;
        private String processName;

        public LogRecord(String header, LogType logType, String tag, String content) {
            this.tag = tag;
            this.header = header;
            this.logType = logType;
            this.content = content;
        }

        public LogRecord(String header, LogType logType, String tag, Throwable throwable) {
            this.header = header;
            this.logType = logType;
            this.tag = tag;
            this.throwable = throwable;
        }

        /**
         * The header is changed in place when a process name is present. With console output on,
         * key-point, network, JSON and throwable records go to xlog as errors and into the cache
         * as "E", while string and object records go in as "D". With it off, nothing enters the
         * cache: string and object records are skipped, throwables are logged as warnings and
         * posted to crash reporting, and the other kinds use lower xlog levels.
         */
        public void dispatch(boolean consoleEnabled) {
            if (!TextUtils.isEmpty(processName)) {
                header = '[' + processName + ']' + header;
            }

            if (logType == LogType.KEYPOINT) {
                if (consoleEnabled)
                {
                    com.tencent.mars.xlog.Log.e(tag, header + content);
                    LogCache.getInstance().append("E", tag, header + content);
                }
                else
                {
                    com.tencent.mars.xlog.Log.i(tag, header + content);
                }
            } else if (logType == LogType.NETWORK) {
                if (consoleEnabled)
                {
                    com.tencent.mars.xlog.Log.e(tag, header + content);
                    LogCache.getInstance().append("E", tag, header + content);
                }
                else
                {
                    com.tencent.mars.xlog.Log.d(tag, header + content);
                }
            } else if (logType == LogType.THROWABLE) {
                if (consoleEnabled)
                {
                    com.tencent.mars.xlog.Log.e(tag, header + android.util.Log.getStackTraceString(throwable));
                    LogCache.getInstance().append("E", tag, header + android.util.Log.getStackTraceString(throwable));
                }
                else
                {
                    com.tencent.mars.xlog.Log.w(tag, header + android.util.Log.getStackTraceString(throwable));
                    CrashReport.postCatchedException(throwable);
                }
            } else if (logType == LogType.STRING) {
                if (consoleEnabled)
                {
                    com.tencent.mars.xlog.Log.d(tag, header + content);
                    LogCache.getInstance().append("D", tag, header + content);
                }
            } else if (logType == LogType.JSON) {
                if (consoleEnabled)
                {
                    com.tencent.mars.xlog.Log.e(tag, header + formatJson(content));
                    LogCache.getInstance().append("E", tag, header + formatJson(content));
                }
                else
                {
                    com.tencent.mars.xlog.Log.d(tag, header + formatJson(content));
                }
            } else if (logType == LogType.OBJECT) {
                if (consoleEnabled)
                {
                    com.tencent.mars.xlog.Log.d(tag, header + content);
                    LogCache.getInstance().append("D", tag, header + content);
                }
            }
        }

        /**
         * Only text whose first character is a brace or bracket is reformatted, with four-space
         * indents; leading whitespace or invalid JSON returns the input unchanged.
         */
        private String formatJson(String json) {
            try {
                if (json.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(json);
                    return jsonObject.toString(4);
                } else if (json.startsWith("[")) {
                    JSONArray jsonArray = new JSONArray(json);
                    return jsonArray.toString(4);
                }
            } catch (JSONException e) {
            }
            return json;
        }
    }

    /**
     * Scans the running processes for one with this pid, keeping the last match. If none matches,
     * the result is an empty string.
     */
    private String currentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String pn = "";
        for (ActivityManager.RunningAppProcessInfo process : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (process.pid == pid) {
                pn = process.processName;
            }
        }

        if (TextUtils.isEmpty(pn)) {
            pn = "";
        }

        return pn;
    }
}
