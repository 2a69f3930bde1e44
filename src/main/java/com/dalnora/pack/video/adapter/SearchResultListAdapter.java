/*
 * Shows search results as a RecyclerView list of video items. setDataList copies the items and
 * refreshes the list. onCreateViewHolder inflates a row whose views HotTextHolder looks up once,
 * and onBindViewHolder hands each row to bindResult. bindResult fills in the title, episode count,
 * red-packet text and cover. Only the row's button reports a tap, through the listener given to
 * setOnItemClickListener, passing the clicked view and the row's item.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.video.entity.VideoPlayData;

import java.util.ArrayList;
import java.util.List;

import common.ImageLoader;
import common.LogUtil;

public class SearchResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned copy read by getItemCount and bindResult. It changes only through setDataList,
     * which also notifies the list.
     */
    private List<VideoPlayData> mHotSkitsBean = new ArrayList<>();
    /**
     * May be null if the constructor got null. onCreateViewHolder then takes the parent's context.
     */
    private Context mContext;
    private static final String TAG = "SearchResultListAdapter";
    /**
     * Null until setOnItemClickListener is called. Button taps do nothing while it is null.
     */
    private HotTextListAdapter.OnItemClickListener listener;

    public SearchResultListAdapter(Context context) {
        mContext = context;
    }

    /**
     * The cast holds because onCreateViewHolder creates only HotTextHolder rows.
     */
    private void bindResult(RecyclerView.ViewHolder viewHolder, int position) {
        final HotTextHolder holder = (HotTextHolder) viewHolder;
        final VideoPlayData videoData = mHotSkitsBean.get(position);
        LogUtil.d(TAG, "videoData.getTitle()= " + videoData.getTitle());
        holder.video_title.setText(videoData.getTitle());
        // With getTotal() of 24 the text reads (已完结，共24集).
        holder.video_tips.setText("(已完结，共" + videoData.getTotal() + "集)");
        holder.red_tv.setText(Html.fromHtml("<font color = '#FF2E16'>" + videoData.getRed_count() + "个红包</font>" + "待领取"));
        ImageLoader.loadImage(holder.video_img, videoData.getCover_image(), 20, 0);
        // The listener is set again on each bind. A recycled row therefore reports the item it
        // currently shows, captured in videoData.
        holder.btn_video_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, videoData);
                }
            }
        });
    }

    private void setTextViewStyles(TextView tv) {
        int startColor = Color.parseColor("#FF0B7F");
        int endColor = Color.parseColor("#FF8028");
        int[] colors = new int[]{startColor, startColor, endColor};
        float[] positions = new float[]{0F, 0.7f, 1};
        float total = 0;
        TextPaint paint = tv.getPaint();
        total = paint.getTextSize() * tv.getText().length();
        LinearGradient linearGradient = new LinearGradient(0, 0, total, 0, colors, positions, Shader.TileMode.CLAMP);
        tv.getPaint().setShader(linearGradient);
        tv.invalidate();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (mHotSkitsBean == null) {
            return;
        }
        // Any exception while binding, such as an index or null failure, is logged. The row then
        // stays only as far as binding got.
        try {
            bindResult(viewHolder, position);
        } catch (Exception e) {
            LogUtil.d(TAG, "TreeTaskAdapter error=" + e.getMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context so inflation still has one.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.jz_hot_search_result, parent, false);
        return new HotTextHolder(view);
    }

    /**
     * The argument must not be null, since size() is called on it. A non-empty list replaces the
     * rows and an empty one keeps them. notifyDataSetChanged runs either way.
     */
    public void setDataList(List<VideoPlayData> hotSkitsBean) {
        LogUtil.d("HomeFragment", "hotSkitsBean.size()= " + hotSkitsBean.size());
        if (hotSkitsBean.size() > 0) {
            mHotSkitsBean.clear();
            mHotSkitsBean.addAll(hotSkitsBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHotSkitsBean.size();
    }

    public void setOnItemClickListener(HotTextListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the row's views so each bind reuses them instead of searching the layout again.
     */
    public final class HotTextHolder extends RecyclerView.ViewHolder {
        public TextView video_title;
        public TextView video_tips;
        public TextView red_tv;
        public ImageView video_img;
        public Button btn_video_now;

        public HotTextHolder(@NonNull View itemView) {
            super(itemView);
            video_title = itemView.findViewById(R.id.video_title);
            video_tips = itemView.findViewById(R.id.video_tips);
            video_img = itemView.findViewById(R.id.video_img);
            btn_video_now = itemView.findViewById(R.id.btn_video_now);
            red_tv = itemView.findViewById(R.id.red_tv);
        }
    }
}
