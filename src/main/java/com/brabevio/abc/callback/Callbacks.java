package com.brabevio.abc.callback;

/**
 * 描述：回调接口
 */
public final class Callbacks {

    /**
     * 权限检查等异步操作的结果
     */
    public interface PermissionCallback {
        /**
         * Receives the outcome of an operation such as a permission check; msg and data travel
         * alongside the success flag.
         */
        void onResult(boolean success, String msg, String data);
    }
}
