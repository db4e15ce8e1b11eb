package com.brabevio.huolhw.driver.module;

import android.app.Activity;
import android.os.Bundle;

import com.brabevio.abc.callback.Callbacks;
import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.module.ModuleInterface;
import com.brabevio.abc.network.cookie.CookieStore;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.huolhw.base.cache.UserInfo;
import com.brabevio.huolhw.base.cache.UserSession;
import com.brabevio.huolhw.base.cache.db.UserInfoDao;

/**
 * 模块 boot：goMain 进入首页；logOut 退出登录并打开登录页；finishApp、exitApp 关闭应用的页面
 */
public class BootModule implements ModuleInterface {

    @Override
    public void onNavigationStart(String module, String action, ActivityHolder holder, Bundle data, Callbacks.PermissionCallback callback) {
    }

    @Override
    public void navigate(String module, String action, ActivityHolder holder, int requestCode, Bundle data) {
        // The cast runs before the action is checked, so every action needs an Activity context.
        Activity activity = (Activity) holder.getContext();
        if ("goMain".equals(action)) {
            ServiceRegistry.getService("homepage").navigate("homepage", "main", holder, requestCode, data);
        } else if ("logOut".equals(action)) {
            // The user name is kept so that UserInfoDao.save can match and overwrite the newest
            // row when it belongs to this user.
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                userInfo.setLoginStatus(false);
                userInfo.setToken("");
                // kept only while signed in, for CommService's login with the stored credentials
                userInfo.setPasswd("");
                UserInfoDao.save(userInfo);
            }
            CookieStore.getInstance().clear();
            UserSession.init();
            // Login starts before finishAffinity, which closes this activity and those below it
            // with the same affinity.
            ServiceRegistry.getService("party").navigate("party", "login", holder, requestCode, data);
            activity.finishAffinity();
        } else if ("finishApp".equals(action) || "exitApp".equals(action)) {
            // Both actions behave the same, and any other action does nothing.
            activity.finishAffinity();
        }
    }
}
