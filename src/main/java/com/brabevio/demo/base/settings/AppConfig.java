package com.brabevio.demo.base.settings;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.brabevio.demo.base.components.context.DbContextProvider;
import com.brabevio.demo.base.utils.config.ConfigLoader;
import com.brabevio.demo.base.utils.params.ConfigStore;

/**
 * 描述：应用的基本配置，启动时最先初始化
 */
public class AppConfig {
    /**
     * Null until initialize runs, so initialize must come before getProcessName.
     */
    private static Application application;
    /**
     * An empty store until initialize replaces it, so reads before then give their defaults.
     */
    private static ConfigStore config = new ConfigStore();

    public static void initialize(Application app) {
        application = app;
        DbContextProvider.init(app);
        ConfigLoader loader = new ConfigLoader();
        loader.setContext(app);
        config = loader.build();
    }

    /**
     * 当前进程名，读不到时为包名
     */
    public static String getProcessName() {
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                // Matches this process by pid, because the app's processes can share one package
                // name.
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return application.getPackageName();
    }

    /**
     * meta-data中的BuglyAppId
     */
    public static String getBuglyAppId() {
        return config.getString("BuglyAppId", "");
    }
}
