/*
 * Shows the episode numbers of a series in a RecyclerView. setData copies the episodes, and
 * onBindViewHolder passes each row to handleType. handleType writes the episode number and shows a
 * lock on items with status 0 unless channelType is 1. It also highlights the episode whose number
 * equals the current_order given to the constructor. A tap reports the item and its episode number
 * through the listener set with setOnItemClickListener.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.video.entity.VideoPlayData;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import common.LogUtil;

public class TvBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "TvBottomAdapter";
    private List<VideoPlayData> tvEntities = new ArrayList<>();
    private Context context;
    /**
     * Compared with each item's getPosition(), the episode number from the data, not with the
     * adapter position. It is set only in the constructor.
     */
    private int current_order;
    /**
     * Null until setOnItemClickListener is called. Taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public TvBottomAdapter(Context context, int current_order) {
        this.context = context;
        this.current_order = current_order;
    }

    private void handleType(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder.
        ViewHolder reHolder = (ViewHolder) holder;
        final VideoPlayData videoData = tvEntities.get(position);
        reHolder.tv_episode_num.setText(videoData.getPosition() + "");
        // Both branches set rl_lock, because holders are recycled and a lock left from another
        // episode would otherwise stay visible.
        if (videoData.getStatus() == 0) {
            if (AppConfig.channelType == 1) {
                reHolder.rl_lock.setVisibility(View.GONE);
            } else {
                reHolder.rl_lock.setVisibility(View.VISIBLE);
            }
        } else {
            reHolder.rl_lock.setVisibility(View.GONE);
        }
        LogUtil.e(TAG, "current_order " + current_order + " position " + position);
        // With current_order 3 and items numbered 1 to 10, the row holding episode 3 gets the
        // select view and #FF4B00 text. Every other row is reset to white with the select view
        // hidden.
        if (videoData.getPosition() == current_order) {
            reHolder.select_view.setVisibility(View.VISIBLE);
            reHolder.tv_episode_num.setTextColor(Color.parseColor("#FF4B00"));
        } else {
            reHolder.select_view.setVisibility(View.GONE);
            reHolder.tv_episode_num.setTextColor(Color.parseColor("#ffffff"));
        }
        reHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The second argument is the item's episode number, not the adapter position.
                    // For example, the first row of a list starting at episode 5 reports 5.
                    onItemClickListener.onItemClick(videoData, videoData.getPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_episode_layout, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<VideoPlayData> videoList) {
        // An empty list keeps the current rows and skips the refresh.
        if (videoList.size() > 0) {
            LogUtil.e(TAG, "objects " + videoList.size());
            tvEntities.clear();
            tvEntities.addAll(videoList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return tvEntities == null ? 0 : tvEntities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        handleType(viewHolder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(VideoPlayData videoData, int position);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_episode_num;
        RelativeLayout rl_lock;
        View select_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_episode_num = itemView.findViewById(R.id.tv_episode_num);
            rl_lock = itemView.findViewById(R.id.rl_lock);
            select_view = itemView.findViewById(R.id.select_view);
        }
    }
}
