/*
 * Converts dp to whole pixels by the screen density: 40 dp at density 2.75 gives 110.
 */
package com.dalnora.pack.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
