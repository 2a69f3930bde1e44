/*
 * Forwards to android.util.Log at debug, error or info level; log writes at debug.
 */
package common;

import android.util.Log;

/**
 * The app's one logger; util.LogUtil, utils.LogUtil and logging.LogUtil callers use it too.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        // String.valueOf makes a null message print as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }
}
