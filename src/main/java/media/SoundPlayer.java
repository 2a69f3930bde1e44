/*
 * A singleton that creates a fresh MediaPlayer for each call, so sounds started close together can
 * overlap.
 */
package media;

import android.content.Context;
import android.media.MediaPlayer;

import common.LogUtil;

/**
 * Plays the app's short raw sounds; sound.SoundPlayer callers use it too.
 */
public class SoundPlayer {

    private static final SoundPlayer INSTANCE = new SoundPlayer();

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    public void play(Context context, int rawId) {
        try {
            MediaPlayer player = MediaPlayer.create(context, rawId);
            // MediaPlayer.create gives null when the resource can't be prepared; that case plays
            // nothing and logs nothing.
            if (player == null) {
                return;
            }
            // Each player releases itself when its sound ends, so no reference has to be kept.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (RuntimeException e) {
            LogUtil.e("SoundPlayer", "play " + rawId + " " + e.getMessage());
        }
    }
}
