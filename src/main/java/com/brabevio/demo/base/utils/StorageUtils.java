package com.brabevio.demo.base.utils;

import android.os.Environment;

/**
 * Storage state.
 */
public class StorageUtils {

    /**
     * True when the external storage is mounted for reading and writing.
     */
    public static boolean isSdCardAvailable() {
        // A read-only mount counts as unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
