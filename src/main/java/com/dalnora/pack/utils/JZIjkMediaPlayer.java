package com.dalnora.pack.utils;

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
}
