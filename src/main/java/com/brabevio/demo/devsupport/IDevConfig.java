package com.brabevio.demo.devsupport;

import android.app.Fragment;

/**
 * 描述：开发者菜单对宿主的操作
 */
public interface IDevConfig {
    void openFragment(Class<? extends Fragment> fragmentClass);

    /**
     * DevHelper.init calls this only with a non-empty ApiUrl.
     */
    void setApiUrl(String apiUrl);
}
