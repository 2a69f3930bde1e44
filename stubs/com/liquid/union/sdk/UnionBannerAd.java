// Stand-in for the ad SDK's banner ad (not the real SDK): see UnionAd. render() reports the view
// shown; a click reports a click, a long click dislikes it.
package com.liquid.union.sdk;

import android.content.Context;
import android.view.View;

import com.liquid.adx.sdk.entity.AdSetting.Data.As.Wf.So;

import java.util.List;

public class UnionBannerAd extends UnionAd {

    public interface UnionBannerAdListener {
        void onError(int code, String message);

        void onLoad(List<UnionBannerAd> ads);
    }

    public interface DislikeCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }

    public interface InteractionListener {
        void onAdClick(View view);

        void onAdShow(View view);
    }

    private final View view;
    private DislikeCallback dislikeCallback;
    private InteractionListener interactionListener;

    UnionBannerAd(long slotId, So so, Context context) {
        super(slotId, so);
        view = placeholder(context);
        view.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClick(v);
        });
        view.setOnLongClickListener(v -> {
            if (dislikeCallback != null) dislikeCallback.onSelected(0, "不感兴趣", false);
            return true;
        });
    }

    public static void load(Context context, UnionAdSlot slot, UnionBannerAdListener listener) {
        load(slot, Long.MAX_VALUE, listener::onError, null,
                so -> listener.onLoad(List.of(new UnionBannerAd(slot.getSlotId(), so, context))));
    }

    public void setDislikeCallback(DislikeCallback dislikeCallback) {
        this.dislikeCallback = dislikeCallback;
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public View getView() {
        return view;
    }

    public void render() {
        if (interactionListener != null) interactionListener.onAdShow(view);
    }

    public void release() {
        dislikeCallback = null;
        interactionListener = null;
    }
}
