package com.brabevio.demo.base.app;

import android.app.Application;
import android.content.Context;

/**
 * 描述：应用基类
 */
public abstract class BaseApp extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so getAppContext returns null before the application has been created.
        appContext = this;
    }

    /**
     * 是否主进程
     */
    public abstract boolean isMainProcess();
}
