/*
 * Holds one int constant equal to AppResources.StringRes.app_name.
 */
package com.brabevio.demo.resources;

public final class DemoResources {

    public static final class StringRes2 {
        public static final int app_name = 2131492894;
    }
}
