/*
 * Receives banner load results for one container. An error hides it; a load clears and shows it,
 * wires dislike and interaction listeners to the first ad, attaches that ad's view and renders it.
 * Both listeners read reader, group and context from this object.
 */
package com.dalnora.pack.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.liquid.union.sdk.UnionBannerAd;

import java.util.List;

public class BannerLoadListener implements UnionBannerAd.UnionBannerAdListener {

    public final ReaderRewardImpl reader;
    public final ViewGroup group;
    public final Context context;

    public BannerLoadListener(ReaderRewardImpl reader, ViewGroup group, Context context) {
        this.reader = reader;
        this.group = group;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        group.setVisibility(View.GONE);

    }

    @Override
    public void onLoad(List<UnionBannerAd> list) {
        group.removeAllViews();
        group.setVisibility(View.VISIBLE);
        // Only the first ad is used; an empty list throws IndexOutOfBoundsException.
        UnionBannerAd unionBannerAd = list.get(0);
        unionBannerAd.setDislikeCallback(new BannerDislikeListener(this, unionBannerAd));
        unionBannerAd.setInteractionListener(new BannerInteractionListener(this));
        group.addView(unionBannerAd.getView());
        unionBannerAd.render();
    }
}
