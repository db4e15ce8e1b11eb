package com.brabevio.huolhw.driver.module;

import android.app.Activity;
import android.os.Bundle;

import com.brabevio.abc.callback.Callbacks;
import com.brabevio.abc.log.LogUtil;
import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.module.ModuleInterface;
import com.brabevio.huolhw.base.feature.permission.PermissionCheckActivity;

/**
 * 模块 permission：check 检查 data 中 "permission" 给出的权限并回调结果；
 * 不带回调时打开权限检查页，检查全部必需权限
 */
public class PermissionModule implements ModuleInterface {

    /**
     * Only "check" is handled. Other actions return without calling callback.
     */
    @Override
    public void onNavigationStart(String module, String action, ActivityHolder holder, Bundle data, Callbacks.PermissionCallback callback) {
        if ("check".equals(action)) {
            try {
                // Any failure here, including null data, reaches callback as false with the
                // exception message.
                PermissionCheckActivity.checkPermission((Activity) holder.getContext(), data.getString("permission"), callback);
            } catch (Exception e) {
                LogUtil.logThrowable("PermissionModule", e);
                callback.onResult(false, e.getMessage(), "");
            }
        }
    }

    /**
     * Ignores data, including its "permission" key.
     */
    @Override
    public void navigate(String module, String action, ActivityHolder holder, int requestCode, Bundle data) {
        if ("check".equals(action)) {
            PermissionCheckActivity.startForResult((Activity) holder.getContext(), requestCode);
        }
    }
}
