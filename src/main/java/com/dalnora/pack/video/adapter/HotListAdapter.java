/*
 * Shows one strip of skit cells whose data and tips mode change together: setDataList stores the
 * hot flag first, then replace refreshes every cell, so each bind reads the flag that matches the
 * current list. The base class creates each cell and this subclass then narrows it to a fixed
 * width.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.video.entity.VideoPlayData;

import java.util.List;

/**
 * The watch-history screen's strip: the skits watched, or hot skits while there is no history.
 */
public class HotListAdapter extends SkitListAdapter {
    /**
     * Read by tips on every bind; only setDataList changes it.
     */
    private boolean hot;

    public HotListAdapter(Context context) {
    }

    /**
     * hot: the list is hot recommendations (tips show the red packets), else watch history (tips
     * show the episode reached).
     */
    public void setDataList(List<VideoPlayData> list, boolean hot) {
        this.hot = hot;
        replace(list);
    }

    /** The strip runs sideways: each cell keeps its own width, so several show side by side. */
    @NonNull
    @Override
    public SkitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SkitHolder holder = super.onCreateViewHolder(parent, viewType);
        // 110 dp, converted to pixels for the current screen density.
        holder.itemView.getLayoutParams().width = DisplayUtils.dp2px(parent.getContext(), 110);
        return holder;
    }

    @Override
    protected String tips(VideoPlayData data) {
        return hot ? data.getRed_count() + "个红包待领取" : "看到第" + data.getPlay_count() + "集";
    }
}
