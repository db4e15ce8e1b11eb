package com.brabevio.huolhw.driver;

import android.app.Activity;
import android.os.Bundle;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.huolhw.base.cache.UserSession;

/**
 * 启动页：已登录进入首页，否则打开登录页
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceRegistry.getService("boot").navigate("boot", UserSession.isLoggedIn() ? "goMain" : "logOut",
                new ActivityHolder(this), -1, new Bundle());
    }
}
