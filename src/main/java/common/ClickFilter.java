/*
 * One static map holds the last click time per id; the no-argument form uses id 0 for all its
 * callers.
 */
package common;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops a second click within 500 ms, per view id or across all views.
 */
public class ClickFilter {

    private static final long INTERVAL = 500;
    private static final Map<Integer, Long> lastClicks = new HashMap<>();

    public static boolean isFastClick() {
        return isFastClick(0);
    }

    public static boolean isFastClick(int id) {
        long now = SystemClock.uptimeMillis();
        // put records every click, including dropped ones, so taps every 400 ms are all dropped
        // after the first.
        Long last = lastClicks.put(id, now);
        return last != null && now - last < INTERVAL;
    }
}
