package com.brabevio.demo.devsupport;

import android.app.Application;
import android.text.TextUtils;

import com.brabevio.demo.base.utils.config.ConfigLoader;

/**
 * 描述：测试版的开发者设置：启动时把接口地址指向meta-data中ApiUrl配置的测试服务器
 */
public class DevHelper {
    private IDevConfig devConfig;

    /**
     * INSTANCE is created when getInstance first touches Holder.
     */
    private static class Holder {
        static DevHelper INSTANCE = new DevHelper();
    }

    public static DevHelper getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Application application, IDevConfig devConfig) {
        this.devConfig = devConfig;
        ConfigLoader loader = new ConfigLoader();
        loader.setContext(application);
        String apiUrl = loader.build().getString("ApiUrl", "");
        // An absent or empty ApiUrl leaves the host's URL unchanged.
        if (!TextUtils.isEmpty(apiUrl)) {
            devConfig.setApiUrl(apiUrl);
        }
    }
}
