/*
 * Blinks a view with a view animation that is not kept, so stopping an endless blink takes
 * clearAnimation on the view.
 */
package com.dalnora.pack.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Makes a guide's pointer blink to draw the eye.
 */
public class ViewBlinkUtils {

    /**
     * Fades the view out and in every half second; once stops after one blink, otherwise it goes on
     * until the view's animation is cleared.
     */
    public static void startBlink(View view, boolean once) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        // Fades to 0.2, not 0, so the view never fully vanishes; with no fill after, it returns to
        // its own alpha when the animation ends.
        AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        // With REVERSE, one repeat makes one fade out and one fade in, 1 s in all.
        blink.setRepeatCount(once ? 1 : Animation.INFINITE);
        view.startAnimation(blink);
    }
}
