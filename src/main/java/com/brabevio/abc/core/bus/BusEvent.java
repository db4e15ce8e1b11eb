/*
 * Base for bus events; getType selects which registered listeners receive each one.
 */
package com.brabevio.abc.core.bus;

/**
 * 描述：总线事件基类
 */

public abstract class BusEvent {
    public abstract int getType();
}
