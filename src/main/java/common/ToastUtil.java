/*
 * Shows a Toast with the given text and duration on the given context; showToast only forwards to
 * show.
 */
package common;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showToast(Context context, String msg, int duration) {
        show(context, msg, duration);
    }
}
