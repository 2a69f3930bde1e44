// Stand-in for the ad SDK's ad slot (not the real SDK): a slot id and the unit to load.
package com.liquid.union.sdk;

public class UnionAdSlot implements Cloneable {

    private final long slotId;
    private String unitId;
    private String wf_switch;
    private long valid_time;

    public UnionAdSlot(long slotId) {
        this.slotId = slotId;
    }

    public long getSlotId() {
        return slotId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setWf_switch(String wf_switch) {
        this.wf_switch = wf_switch;
    }

    public void setValid_time(long valid_time) {
        this.valid_time = valid_time;
    }

    @Override
    public UnionAdSlot clone() throws CloneNotSupportedException {
        return (UnionAdSlot) super.clone();
    }
}
