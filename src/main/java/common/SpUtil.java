/*
 * Reads and writes typed values in the private preferences file app_sp, fetched from the
 * application context on each call.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app in one SharedPreferences file.
 */
public class SpUtil {

    private static SharedPreferences sp() {
        // Needs ContextHolder.init to have run; otherwise getContext is null and this call throws.
        return ContextHolder.getContext().getSharedPreferences("app_sp", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        // apply updates the in-memory copy at once and saves to disk in the background, so a
        // following get sees the new value.
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
