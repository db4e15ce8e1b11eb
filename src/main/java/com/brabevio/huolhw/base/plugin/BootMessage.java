/*
 * Bus event of type 8194, the type CommService registers for.
 */
package com.brabevio.huolhw.base.plugin;

import com.brabevio.abc.core.bus.BusEvent;

public class BootMessage extends BusEvent {
    @Override
    public int getType() {
        return 8194;
    }
}
