/*
 * Chooses the base URL for the API classes. getBaseUrl and toString return apiUrl while the static
 * testMode flag is true, which is its starting value, and siteUrl otherwise.
 */
package com.brabevio.huolhw.model;

import android.text.TextUtils;

public class ServerConfig {
    
    public static final ServerConfig INSTANCE = new ServerConfig("http://203.0.113.10:8082",
            "http://www.freight.example");
    
    // true 测试版
    // false 正式版
    private static boolean testMode = true;
    
    private String apiUrl;
    private String siteUrl;
    
    private ServerConfig(String apiUrl, String siteUrl) {
        this.apiUrl = apiUrl;
        this.siteUrl = siteUrl;
    }
    
    public static void setTestMode(boolean mode) {
        testMode = mode;
    }
    
    public static boolean isTestMode() {
        return testMode;
    }
    
    public static void setApiUrl(String url) {
        // apiUrl is replaced only in test mode and only for non-empty text, so calls made with
        // test mode off are ignored.
        if (isTestMode() && !TextUtils.isEmpty(url)) {
            INSTANCE.apiUrl = url;
        }
    }
    
    public String getBaseUrl() {
        return isTestMode() ? apiUrl : siteUrl;
    }
    
    @Override
    public String toString() {
        return isTestMode() ? apiUrl : siteUrl;
    }
}
