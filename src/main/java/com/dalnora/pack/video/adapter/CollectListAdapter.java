/*
 * Shows collected skits as SkitListAdapter cells; setDataList replaces the whole list, and each
 * cell's tips line gives the skit's episode total.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;

import com.dalnora.pack.video.entity.VideoPlayData;

import java.util.List;

/**
 * The watch-history screen's grid of collected skits.
 */
public class CollectListAdapter extends SkitListAdapter {

    public CollectListAdapter(Context context) {
    }

    public void setDataList(List<VideoPlayData> list) {
        replace(list);
    }

    @Override
    protected String tips(VideoPlayData data) {
        return "共" + data.getTotal() + "集";
    }
}
