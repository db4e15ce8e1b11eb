package com.brabevio.abc.module;

import android.os.Bundle;

import com.brabevio.abc.callback.Callbacks;

/**
 * 描述：模块对外的入口，按模块名与动作打开页面或执行操作
 */
public interface ServiceEntry {

    /**
     * The outcome goes to the callback rather than being returned, since it may arrive
     * asynchronously.
     */
    void onNavigationStart(String module, String action, ActivityHolder holder, Bundle data, Callbacks.PermissionCallback callback);

    void navigate(String module, String action, ActivityHolder holder, int requestCode, Bundle data);
}
