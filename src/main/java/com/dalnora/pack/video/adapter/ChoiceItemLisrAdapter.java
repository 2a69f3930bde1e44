/*
 * Builds the video tab's list with one extra leading row: position 0 is always a banner fed by
 * setHotDataList, and positions 1 onward map to choiceList at index position - 1. Choice pages
 * pile up across setChoiceDataList calls and this class never removes them, while hot data only
 * replaces what the banner shows. The span lookup set on attach lets the banner fill a whole grid
 * row while each choice cell takes one span.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.video.entity.VideoPlayData;

import java.util.ArrayList;
import java.util.List;

import banner.BannerView;

/**
 * The video tab's list: a full-width banner of hot skits first, then the choice skits as cells.
 */
public class ChoiceItemLisrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HOT = 0;
    private static final int TYPE_CHOICE = 1;
    /**
     * Grows only through setChoiceDataList; nothing in this class removes items.
     */
    private final List<VideoPlayData> choiceList = new ArrayList<>();
    private final BannerViewCreator bannerViewCreator = new BannerViewCreator();
    private boolean autoPlay = true;

    public ChoiceItemLisrAdapter(Context context) {
    }

    public void setHotDataList(List<VideoPlayData> hotList) {
        bannerViewCreator.setData(hotList);
        // Only the banner row is redrawn; item 0 always exists because getItemCount counts it even
        // with no hot data.
        notifyItemChanged(0);
    }

    /**
     * Adds a page of choice skits; skits already listed (a page asked for again) are skipped.
     */
    public void setChoiceDataList(List<VideoPlayData> list) {
        for (VideoPlayData data : list) {
            // Compares tv_id with equals, so every kept skit needs a non-null tv_id; a skit
            // repeated within the same incoming page is also skipped, because the first copy is
            // already in the list when the second is checked.
            if (choiceList.stream().noneMatch(c -> c.getTv_id().equals(data.getTv_id()))) {
                choiceList.add(data);
            }
        }
        // A whole-list refresh, since the number of skits actually added can be anything from zero
        // to the page size.
        notifyDataSetChanged();
    }

    /** Whether the banner turns its pages by itself; applied on the next bind. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets the lookup; other layout managers are left as they are.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with 2 spans, position 0 takes both and every choice cell takes 1,
                    // so the cells pair up from position 1 onward.
                    return position == 0 ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the banner whatever the data, matching the offset of one used in
        // onBindViewHolder.
        return position == 0 ? TYPE_HOT : TYPE_CHOICE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CHOICE) {
            // Choice cells reuse SkitHolder, so they look and open the player like the other skit
            // lists.
            return new SkitListAdapter.SkitHolder(parent);
        }
        BannerView banner = new BannerView(parent.getContext());
        // The banner spans the list's width and is 200 dp tall, converted to pixels for the
        // screen.
        banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dp2px(parent.getContext(), 200f)));
        return new RecyclerView.ViewHolder(banner) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            BannerView banner = (BannerView) holder.itemView;
            // autoPlay is read only here, so a change made through setAutoPlay reaches the banner
            // the next time row 0 is bound.
            banner.setAutoPlay(autoPlay);
            banner.setPages(bannerViewCreator, bannerViewCreator.dataList);
        } else {
            // Position 1 maps to choiceList index 0.
            VideoPlayData data = choiceList.get(position - 1);
            ((SkitListAdapter.SkitHolder) holder).bind(data, data.getRed_count() + "个红包待领取");
        }
    }

    @Override
    public int getItemCount() {
        // The 1 is the banner row, counted even when both lists are empty.
        return 1 + choiceList.size();
    }
}
