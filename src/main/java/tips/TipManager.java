/*
 * A singleton that hands every tip straight to SoundPlayer, so a tip is only a sound and fails the
 * same quiet way.
 */
package tips;

import android.content.Context;

import media.SoundPlayer;

/**
 * Plays the tip sounds of the guides.
 */
public class TipManager {

    private static final TipManager INSTANCE = new TipManager();

    public static TipManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context, int rawId) {
        SoundPlayer.getInstance().play(context, rawId);
    }
}
