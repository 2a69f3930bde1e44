/*
 * One static timestamp serves all callers, so the gap covers every ad request in the process.
 */
package common;

/**
 * Refuses an ad asked for within GAP_MS of the last one let through (a double tap, two at once).
 */
public final class AdShowGuard {

    private static final long GAP_MS = 1000L;
    private static long lastTime;

    public static boolean isBlocked() {
        long now = System.currentTimeMillis();
        if (now - lastTime < GAP_MS) {
            return true;
        }
        // Blocked calls leave the mark unchanged: requests at 0, 600 and 1100 ms give pass, block,
        // pass.
        lastTime = now;
        return false;
    }
}
