/*
 * When a banner reports that it is shown, drops the oldest child of the shared container if more
 * than one is attached, so only the newest view stays.
 */
package com.dalnora.pack.utils;

import android.view.View;

import com.liquid.union.sdk.UnionBannerAd;

public class BannerInteractionListener implements UnionBannerAd.InteractionListener {

    public final BannerLoadListener loadListener;

    public BannerInteractionListener(BannerLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClick(View view) {

    }

    @Override
    public void onAdShow(View view) {
        if (loadListener.group.getChildCount() > 1) {
            loadListener.group.removeViewAt(0);
        }
    }
}
