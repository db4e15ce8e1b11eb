/*
 * Bus event of type 8195, which UpdateChecker answers with an update check.
 */
package com.brabevio.huolhw.base.plugin;

import com.brabevio.abc.core.bus.BusEvent;

public class UpdateCheckMessage extends BusEvent {
    @Override
    public int getType() {
        return 8195;
    }
}
