/*
 * Keeps jiaozi's MediaPlayer engine but turns off native looping and restarts by hand in
 * onCompletion. Each end is reported to the player before the replay begins.
 */
package com.dalnora.pack.utils;

import android.media.MediaPlayer;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The player's media interface: jiaozi's own one on Android's MediaPlayer.
 */
public class JZIjkMediaPlayer extends JZMediaSystem {

    public JZIjkMediaPlayer(Jzvd jzvd) {
        super(jzvd);
    }

    /**
     * Android's MediaPlayer has one decoder, so the type asked for changes nothing.
     */
    public static void setType(int type) {
    }

    /**
     * Loops by hand: native looping never completes, so the player would never hear an end.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(false);
        super.onPrepared(mp);
    }

    /**
     * The end reaches the player as onInfo(702, 1), its MEDIAPLAYER_ONCOMPLETION, on the main
     * thread; then the episode plays again from the start.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.post(() -> jzvd.onInfo(702, 1));
        // Seeks back and starts the same source again without preparing it anew.
        mp.seekTo(0);
        mp.start();
    }
}
