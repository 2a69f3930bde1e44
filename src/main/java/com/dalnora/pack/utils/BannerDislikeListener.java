/*
 * Turns a banner dismissal into a reward-video offer. The banner is removed and released, and a
 * 15-minute banner-free period is recorded, only after that reward succeeds.
 */
package com.dalnora.pack.utils;

import android.view.View;

import com.liquid.union.sdk.UnionBannerAd;

import reader.ReaderManager;

public class BannerDislikeListener implements UnionBannerAd.DislikeCallback {

    public final UnionBannerAd ad;
    public final BannerLoadListener loadListener;

    public BannerDislikeListener(BannerLoadListener loadListener, UnionBannerAd ad) {
        this.loadListener = loadListener;
        this.ad = ad;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
      // With type "banner", showRewardVideo posts the reward to the server and calls this lambda
      // only on a code-1 response.
      loadListener.reader.showRewardVideo(loadListener.context, "banner", reward -> {
          ReaderManager.getInstance().getBridge().showTip("恭喜获得15分钟免底部广告特权");
          BookHbUtil.setBannerAdFree("15");
          loadListener.group.removeAllViews();
          loadListener.group.setVisibility(View.GONE);
          ad.release();
      });
    }

    @Override
    public void onCancel() {}

    @Override
    public void onShow() {}
}
