// Stand-in for the ad SDK's ad settings manager (not the real SDK): serves the waterfall (So) and
// bidding (Bso) entries per slot id from the one data file ad_setting.json beside this class.
package com.liquid.adx.sdk;

import com.google.gson.Gson;
import com.liquid.adx.sdk.entity.AdSetting;
import com.liquid.adx.sdk.entity.AdSetting.Data.As;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class AdxManager {

    private final AdSetting setting = new Gson().fromJson(new InputStreamReader(
            AdxManager.class.getResourceAsStream("ad_setting.json"), StandardCharsets.UTF_8), AdSetting.class);

    public List<As.Wf.So> getWfSoList(long slotId) {
        return wf(slotId).so;
    }

    public List<As.Wf.Bso> getWfBsoList(long slotId) {
        return wf(slotId).bso;
    }

    /** The slot's entry with this unit id (its first waterfall entry when unitId is null), or null. */
    public As.Wf.So findSo(long slotId, String unitId) {
        List<As.Wf.So> all = new ArrayList<>(wf(slotId).so);
        all.addAll(wf(slotId).bso);
        for (As.Wf.So so : all) {
            if (unitId == null || unitId.equals(so.getSi())) {
                return so;
            }
        }
        return null;
    }

    private As.Wf wf(long slotId) {
        for (As as : setting.data.as) {
            if (as.id == slotId) {
                return as.wf;
            }
        }
        return new As.Wf();
    }
}
