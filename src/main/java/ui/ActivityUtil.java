/*
 * A static check for whether an activity is still neither closing nor gone.
 */
package ui;

import android.app.Activity;

public class ActivityUtil {

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    public static boolean isActive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
