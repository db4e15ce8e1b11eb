/*
 * Holds a fixed integer resource id for the application name.
 */
package com.brabevio.huolhw.model;

public final class ResourceIds {
    public static final class StringIds {
        public static final int app_name = 0x7f0c001e;
    }
}
