package com.brabevio.huolhw.driver;

import android.app.Activity;
import android.os.Bundle;

import com.brabevio.abc.http.util.ThreadExecutor;
import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.base.plugin.PluginLoader;

/**
 * 启动页：已登录进入首页，否则打开登录页
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 后台线程安装内置插件
        ThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Not awaited, so navigation below starts at once and may begin before
                // installation has finished.
                PluginLoader.installPlugins(getApplicationContext());
            }
        });
        // requestCode -1 asks for no result. The login state picks goMain or logOut.
        ServiceRegistry.getService("boot").navigate("boot", UserSession.isLoggedIn() ? "goMain" : "logOut",
                new ActivityHolder(this), -1, new Bundle());
    }
}
