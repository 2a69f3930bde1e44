// Stand-in for the ad SDK's ads (not the real SDK): an ad is one entry of the ad settings
// (com/liquid/adx/sdk/ad_setting.json); loads answer on the main looper; views are placeholders.
package com.liquid.union.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.entity.AdSetting.Data.As.Wf.So;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public abstract class UnionAd {

    public static final class AdInfo {
        public final String unitId;

        AdInfo(String unitId) {
            this.unitId = unitId;
        }
    }

    private final long slotId;
    private final So so;

    UnionAd(long slotId, So so) {
        this.slotId = slotId;
        this.so = so;
    }

    public String getCpm() {
        return so.getCpm();
    }

    /** The entry's place in the slot's waterfall, -1 for a bidding entry. */
    public int getWfSort() {
        return AdTool.getAdTool().getAdxManager().getWfSoList(slotId).indexOf(so);
    }

    public AdInfo getAdInfo() {
        return new AdInfo(so.getSi());
    }

    /**
     * Answers a load of the slot's unit on the main looper: an error when the unit is unknown or
     * has no fill, a timeout when its load time passes timeoutMs, else the entry to build the ad.
     */
    static void load(UnionAdSlot slot, long timeoutMs, BiConsumer<Integer, String> onError,
                     Runnable onTimeout, Consumer<So> onLoad) {
        So so = AdTool.getAdTool().getAdxManager().findSo(slot.getSlotId(), slot.getUnitId());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (so == null || so.getErr() != 0) {
                onError.accept(so == null ? -1 : so.getErr(), "no fill");
            } else if (so.getMs() > timeoutMs) {
                onTimeout.run();
            } else {
                onLoad.accept(so);
            }
        });
    }

    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFFF8A00);
        return view;
    }
}
