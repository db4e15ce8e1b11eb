package com.brabevio.abc.http;

/**
 * 描述：全局资源ID
 */
public final class AppResources {
    /**
     * 字符串资源
     */
    public static final class StringIds {
        /**
         * 应用名称
         */
        public static final int app_name = 2131492894;
    }
}
