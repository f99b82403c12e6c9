/*
 * Every call opens the same private file, named "ylyw". get and put choose the int or the string
 * form from the runtime type of the value given.
 */
package com.zalnovio.ylyw.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one SharedPreferences file; values are strings or ints.
 */
public class PrefsUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ylyw", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * Another name for getString, with the same result.
     */
    public static String getStringShareP(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defValue) {
        // An Integer default reads an int, so get(ctx, "n", 0) returns the stored int or 0. A key
        // stored as a string read this way throws ClassCastException.
        if (defValue instanceof Integer) {
            return (T) Integer.valueOf(prefs(context).getInt(key, (Integer) defValue));
        }
        // Any other default is cast to String; a non-String default such as a Boolean throws here,
        // while a null default is allowed.
        return (T) getString(context, key, (String) defValue);
    }

    public static void put(Context context, String key, Object value) {
        if (value instanceof Integer) {
            // apply updates memory at once and writes the file in the background.
            prefs(context).edit().putInt(key, (Integer) value).apply();
        } else {
            // Non-Integer values are stored as text: true becomes "true" and null becomes "null".
            // Read them back with a String default.
            putString(context, key, String.valueOf(value));
        }
    }
}
