/*
 * Static statistics that only write to LogUtil. Page timing keeps each page's start time in a
 * shared map keyed by page name, so the one-argument onPageEnd can work out the duration without
 * being given it.
 */
package stat;

import java.util.HashMap;
import java.util.Map;

import common.LogUtil;

/**
 * Event and page statistics, written to the log; StatUtils, StatisticsUtils, EventReporter and
 * PageTracker callers use it too.
 */
public class StatUtil {

    private static final String TAG = "StatUtil";
    /**
     * A second start under the same name replaces the first.
     */
    private static final Map<String, Long> pageStarts = new HashMap<>();

    public static void onEvent(String event, Map<String, String> params) {
        LogUtil.d(TAG, "event " + event + " " + params);
    }

    public static void onPageStart(String page) {
        pageStarts.put(page, System.currentTimeMillis());
        LogUtil.d(TAG, "page start " + page);
    }

    public static void onPageStart(String page, Map<String, String> params) {
        onPageStart(page);
        onEvent("page_start_" + page, params);
    }

    /**
     * Removes the start entry whether or not the duration came from it.
     */
    public static void onPageEnd(String page, long duration) {
        pageStarts.remove(page);
        LogUtil.d(TAG, "page end " + page + " " + duration + " ms");
    }

    /**
     * Logs an event only; unlike the other two overloads it leaves the start map alone.
     */
    public static void onPageEnd(String page, Map<String, String> params) {
        onEvent("page_end_" + page, params);
    }

    public static void onPageEnd(String page) {
        Long start = pageStarts.get(page);
        // With no recorded start the duration is 0; a start at 1000 ms and an end at 3500 ms logs
        // 2500 ms.
        onPageEnd(page, start == null ? 0 : System.currentTimeMillis() - start);
    }
}
