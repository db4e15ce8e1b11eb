/*
 * Sets up the application process at startup and exposes the process-wide instance. onCreate
 * records the instance, initializes config, session and logging, and binds CommService in every
 * process. Only when the name read from /proc equals the package name does it also register
 * delegate callbacks, network config, plugins, the crash and stats channels, the image pipeline,
 * push and web views. getService returns the interface that the connection callback fills in
 * asynchronously. The trim and low-memory callbacks clear the image memory cache when one exists.
 */
package com.brabevio.huolhw.base.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.c.a.a.i;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.Bugly;
import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.http.HttpConfig;
import com.brabevio.abc.http.entity.RequestHandle;
import com.brabevio.abc.log.LogUtil;
import com.brabevio.abc.network.http.OkRequestHelper;
import com.brabevio.channel.StatChannelHelper;
import com.brabevio.demo.base.PluginService;
import com.brabevio.demo.base.settings.AppConfig;
import com.brabevio.demo.base.app.BaseApp;
import com.brabevio.demo.base.components.DefaultDialogFactory;
import com.brabevio.demo.base.components.context.DbContextProvider;
import com.brabevio.demo.base.config.ActionCallback;
import com.brabevio.demo.base.config.DelegateRegistry;
import com.brabevio.demo.base.config.ProgressController;
import com.brabevio.demo.base.image.PipelineConfigs;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.huolhw.base.http.RequestExecutor;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.base.feature.webview.WebViewManager;
import com.brabevio.huolhw.base.plugin.CommService;
import com.brabevio.huolhw.base.plugin.PluginLoader;
import com.brabevio.huolhw.model.ServerConfig;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class BaseApplication extends BaseApp
{

    /**
     * Set in onCreate and null until then, so getInstance returns null if it is called before the
     * Application is created.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance()
    {
        return instance;
    }

    /**
     * 绑定service连接
     */
    private boolean serviceBound = false;

    /**
     * Binds lazily when no binding has been started, but binding completes asynchronously. The
     * returned interface stays null until onServiceConnected runs, so an early call can yield null
     * and callers must tolerate that.
     */
    public PluginService getService()
    {
        if (!serviceBound)
            this.serviceBound = bindService(new Intent(this, CommService.class), serviceConnection, Context
                    .BIND_AUTO_CREATE);
        return service;
    }

    private PluginService service;

    /**
     * Keeps service in step with the binding: it is set on connect and cleared on disconnect.
     * serviceBound is not reset here, so getService does not call bindService again after a
     * disconnect.
     */
    private ServiceConnection serviceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder)
        {
            // Stub.asInterface returns the local object for an in-process binder, otherwise a
            // proxy.
            service = PluginService.Stub.asInterface(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            service = null;
        }
    };

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Assigned before any initialization, so code run during setup can already use
        // getInstance.
        instance = this;

        // 基本配置
        AppConfig.initialize(this);
        UserSession.init();
        LogUtil.getInstance().setConsoleEnabled(ServerConfig.isTestMode());
        LogUtil.getInstance().init(this);
        // Binding happens before the main-process check, so the service is requested whichever
        // process runs onCreate.
        this.serviceBound = bindService(new Intent(this, CommService.class), serviceConnection, Context
                .BIND_AUTO_CREATE);
        // Everything below runs only in the process named exactly like the package. Any other
        // process skips the UI, network, plugin, crash, push and image setup.
        if (isMainProcess())
        {
            // 注册相关组件
            DelegateRegistry.setActionCallback(new ActionCallback()
            {
                @Override
                public void onActionResult(RequestHandle requestHandle)
                {
                    // Lets code outside the app layer cancel an in-flight request through the
                    // app's executor.
                    RequestExecutor.getInstance().cancelRequest(requestHandle);
                }

                @Override
                public void onActionMessage(String message)
                {
                    // Replaces the API address with whatever string the message carries.
                    ServerConfig.setApiUrl(message);
                }
            });
            DelegateRegistry.setDialogFactory(new DefaultDialogFactory());
            DelegateRegistry.setProgressController(new ProgressController()
            {
                @Override
                public void setLoadingVisible(boolean isVisible)
                {
                    // Showing sends the current Activity, if there is one, to the "boot" service's
                    // "exitApp" target with request code 1001 and an empty bundle. Hiding blanks
                    // the status of any stored update info.
                    if (isVisible)
                    {
                        Object ctx = DbContextProvider.getCurrent();
                        if (ctx instanceof Activity)
                            ServiceRegistry.getService("boot").navigate("boot", "exitApp", new ActivityHolder((Activity)
                                    ctx), 1001, new Bundle());
                    } else if (UserSession.getUpdateInfo() != null)
                    {
                        UserSession.getUpdateInfo().setStatus("");
                    }
                }
            });
            OkRequestHelper.init(this);
            // createNetworkConfig also sets process-wide JVM name-service properties, so they are
            // in place before the executor config is applied.
            HttpConfig.applyConfig(createNetworkConfig());

            PluginLoader.initPlugins(this);
            com.brabevio.startup.Startup.init();

            // A null or empty result falls back by mode: test mode gives "test", otherwise
            // "huolhw". The same value then goes to both Bugly and the stats channel.
            String channel = i.a(getInstance());
            if (TextUtils.isEmpty(channel))
            {
                if (ServerConfig.isTestMode())
                {
                    channel = "test";
                } else
                {
                    channel = "huolhw";
                }
            }
            Bugly.setAppChannel(this, channel);
            StatChannelHelper.setChannel(this, channel);
            // Bugly's third argument is the debug flag, tied here to test mode.
            Bugly.init(this, AppConfig.getBuglyAppId(), ServerConfig.isTestMode());

            // 缓存配置
            Fresco.initialize(this, PipelineConfigs.getPipelineConfig(this));

            // 推送处理
            XGPushConfig.enableDebug(this, ServerConfig.isTestMode());
            XGPushManager.registerPush(this);
            WebViewManager.getInstance().init(this);
        }
    }

    /**
     * Protected so a subclass can supply its own config. This version points the shared
     * ExecutorConfig singleton at RequestExecutor and returns it. The system properties it sets
     * last for the life of the process.
     */
    protected HttpConfig.ExecutorConfig createNetworkConfig()
    {
        System.setProperty("sun.net.spi.nameservice.provider.1", "dns,sun");
        System.setProperty("sun.net.spi.nameservice.nameservers", "8.8.8.8");
        System.setProperty("sun.net.spi.nameservice.provider.2", "default");

        HttpConfig.ExecutorConfig executorConfig = HttpConfig.ExecutorConfig.getInstance();
        executorConfig.setExecutor(RequestExecutor.getInstance());
        return executorConfig;
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Delegates to the static helper so other code can trigger the same level-based clearing.
        clearMemoryCaches(level);
    }

    public static void clearMemoryCaches(int level)
    {
        // Only TRIM_MEMORY_MODERATE (60) and above clear the cache. Level 40
        // (TRIM_MEMORY_BACKGROUND) is ignored; 60 and 80 (TRIM_MEMORY_COMPLETE) clear it.
        if (level >= TRIM_MEMORY_MODERATE)
        {
            // Any exception, such as from a pipeline never set up in a non-main process, is logged
            // and not rethrown.
            try
            {
                ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
            } catch (Exception e)
            {
                LogUtil.logThrowable("BaseAppController", e);
            }
        }
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        // Fresco is set up only in the main process.
        if (Fresco.hasBeenInitialized())
            Fresco.getImagePipeline().clearMemoryCaches();
    }

    @Override
    public boolean isMainProcess()
    {
        int pid = android.os.Process.myPid();
        String processName = readProcessName(pid);
        // A null name from a failed read never equals the package name, so a failed read counts as
        // not the main process. A secondary process named "<package>:something" also fails the
        // match.
        return TextUtils.equals(processName, getPackageName());
    }

    // 从/proc读取进程名
    private static String readProcessName(int pid)
    {
        // cmdline holds the name followed by NUL bytes and no newline, so readLine returns the
        // whole content. trim then strips the trailing NULs, because they sort below space.
        String fileName = "/proc/" + pid + "/cmdline";
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream
                    (fileName), "UTF-8"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName))
            {
                processName = processName.trim();
            }
            // Returns null for an empty file, since readLine gives null at the end of the stream.
            return processName;
        } catch (Throwable e)
        {
            // Any failure is logged, and the method returns null after the finally block closes
            // the reader.
            LogUtil.logThrowable("BaseAppController", e);
        } finally
        {
            if (null != reader)
            {
                try
                {
                    reader.close();
                } catch (IOException e)
                {
                    LogUtil.logThrowable("BaseAppController", e);
                }
            }
        }
        return null;
    }
}
