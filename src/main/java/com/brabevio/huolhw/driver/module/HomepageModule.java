package com.brabevio.huolhw.driver.module;

import android.content.Intent;
import android.os.Bundle;

import com.brabevio.abc.callback.Callbacks;
import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.module.ModuleInterface;
import com.brabevio.huolhw.homepage.HomeActivity;

/**
 * 模块 homepage：main 打开首页各标签页，并关闭之前的页面
 */
public class HomepageModule implements ModuleInterface {

    @Override
    public void onNavigationStart(String module, String action, ActivityHolder holder, Bundle data, Callbacks.PermissionCallback callback) {
    }

    @Override
    public void navigate(String module, String action, ActivityHolder holder, int requestCode, Bundle data) {
        if ("main".equals(action)) {
            Intent intent = new Intent(holder.getContext(), HomeActivity.class);
            // CLEAR_TASK only takes effect together with NEW_TASK. Together they leave
            // HomeActivity alone in its task, so Back does not return to earlier pages.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // data may be null. requestCode is not used.
            if (data != null) {
                intent.putExtras(data);
            }
            holder.getContext().startActivity(intent);
        }
    }
}
