package com.brabevio.abc.core.bus;

/**
 * 描述：事件监听器
 */

public interface BusListener {
    /**
     * 分发事件
     */
    void onEvent(BusEvent event);
}
