/*
 * Receives an action's result as a RequestHandle, or a message text.
 */
package com.brabevio.demo.base.config;

import com.brabevio.abc.http.entity.RequestHandle;

/**
 * Describe: 业务的回调
 */
public interface ActionCallback {

    void onActionResult(RequestHandle status);

    void onActionMessage(String msg);
}
