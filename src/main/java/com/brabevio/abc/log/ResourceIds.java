package com.brabevio.abc.log;

/**
 * Holds one public int constant, grouped in a nested class for string ids.
 */
public final class ResourceIds {

    public static final class StringIds {

        public static final int app_name = 2131492894;
    }
}
