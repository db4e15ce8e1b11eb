package com.brabevio.demo.base.utils.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.brabevio.demo.base.utils.params.ConfigStore;

/**
 * 描述：从AndroidManifest的meta-data读取应用配置
 */
public class ConfigLoader {
    /**
     * build() uses this without a null check, so setContext must run first.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public ConfigStore build() {
        ConfigStore store = new ConfigStore();
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // 没有配置时返回空配置
        }
        // Null when no meta-data exists or the lookup failed; the store is then returned empty.
        if (metaData != null) {
            store.setBundle(metaData);
            for (String key : metaData.keySet()) {
                // Values are kept as text, so an integer 5 becomes "5".
                store.putString(key, String.valueOf(metaData.get(key)));
            }
        }
        return store;
    }
}
