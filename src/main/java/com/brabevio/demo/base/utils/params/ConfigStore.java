/*
 * Stores configuration values as strings under lower-cased keys, so the typed put methods turn
 * values into text and the typed getters parse it back or return the caller's default when the key
 * is missing.
 */
package com.brabevio.demo.base.utils.params;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ConfigStore {
    /**
     * Keys are lower-cased with Locale.ENGLISH, so "Debug" and "DEBUG" share one entry whatever
     * the device locale.
     */
    private HashMap<String, String> values = new HashMap<>(20);
    private Bundle bundle;

    public void setBundle(Bundle bundle){
        this.bundle=bundle;
    }
    public void putString(String key, String value) {
        values.put(key.toLowerCase(Locale.ENGLISH), value);
    }

    public void putBoolean(String key, boolean value) {
        putString(key, value + "");
    }

    public void putInt(String key, int value) {
        putString(key, value + "");
    }

    public void putDouble(String key, double value) {
        putString(key, value + "");
    }

    public Map<String, String> getValues() {
        // Returns the backing map itself, so changes made through it are seen by the getters.
        return values;
    }

    public boolean getBoolean(String key, boolean defaultValue) {

        String value = values.get(key.toLowerCase(Locale.ENGLISH));
        if (value != null) {
            // Only "true", in any case, gives true; any other stored text gives false rather than
            // the default.
            return Boolean.parseBoolean(value);
        } else {
            return defaultValue;
        }


    }

    public boolean hasKey(String key) {
        // A key stored with a null value counts as absent.
        return getString(key, null) != null;
    }

    public int getInt(String key, int defaultValue) {
        String value = values.get(key.toLowerCase(Locale.ENGLISH));
        if (value != null) {
            // Long.decode also accepts hex and octal, e.g. "0x10" gives 16 and "010" gives 8; text
            // such as "1.0" written by putDouble throws NumberFormatException.
            return (int) Long.decode(value).longValue();
        } else {
            return defaultValue;
        }
    }

    public double getDouble(String key, double defaultValue) {
        String value = values.get(key.toLowerCase(Locale.ENGLISH));
        if (value != null) {
            return Double.valueOf(value);
        } else {
            return defaultValue;
        }
    }

    public String getString(String key, String defaultValue) {
        String value = values.get(key.toLowerCase(Locale.ENGLISH));
        return value == null ? defaultValue : value;
    }

}
