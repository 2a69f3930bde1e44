// Stand-in for the ad SDK's feed ad (not the real SDK): see UnionAd. render() reports the view
// shown through DislikeCallback.onShow; a long click dislikes it.
package com.liquid.union.sdk;

import android.content.Context;
import android.view.View;

import com.liquid.adx.sdk.entity.AdSetting.Data.As.Wf.So;

import java.util.List;

public class UnionFeedAd extends UnionAd {

    public interface UnionFeedAdListener {
        void onError(int code, String message);

        void onLoad(List<UnionFeedAd> ads);
    }

    public interface DislikeCallback {
        void onSelected(int position, String value, boolean enforce);

        void onShow();

        void onRefuse();

        void onCancel();
    }

    private final View view;
    private DislikeCallback dislikeCallback;

    UnionFeedAd(long slotId, So so, Context context) {
        super(slotId, so);
        view = placeholder(context);
        view.setOnLongClickListener(v -> {
            if (dislikeCallback != null) dislikeCallback.onSelected(0, "不感兴趣", false);
            return true;
        });
    }

    public static void load(Context context, UnionAdSlot slot, UnionFeedAdListener listener) {
        load(slot, Long.MAX_VALUE, listener::onError, null,
                so -> listener.onLoad(List.of(new UnionFeedAd(slot.getSlotId(), so, context))));
    }

    public void setDislikeCallback(DislikeCallback dislikeCallback) {
        this.dislikeCallback = dislikeCallback;
    }

    public View getView() {
        return view;
    }

    public void render() {
        if (dislikeCallback != null) dislikeCallback.onShow();
    }

    public void release() {
        dislikeCallback = null;
    }
}
