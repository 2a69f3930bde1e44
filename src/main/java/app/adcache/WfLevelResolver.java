/*
 * Finds the deepest waterfall entry whose time has come, walking a list that must be ordered by lt
 * seconds.
 */
package app.adcache;

import com.liquid.adx.sdk.entity.AdSetting;

import java.util.List;

/**
 * How deep the reward waterfall is requested: an entry's level opens its lt seconds after the
 * start, and entries are ordered by that time.
 */
public final class WfLevelResolver {

    /**
     * Index of the last entry whose level is open, or -1 when none is (also when startTime lies
     * ahead). Never past the last entry.
     */
    public static int resolveLevel(long startTime, List wfSoList) {
        long elapsed = System.currentTimeMillis() - startTime;
        int level = -1;
        // Stops at the first entry not yet open. For example, lt values 0, 10 and 30 with 15 s
        // elapsed give 1.
        while (level + 1 < wfSoList.size()
                && ((AdSetting.Data.As.Wf.So) wfSoList.get(level + 1)).getLt() * 1000 <= elapsed) {
            level++;
        }
        return level;
    }
}
