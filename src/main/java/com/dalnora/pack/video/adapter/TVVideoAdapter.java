/*
 * Lists episodes in a RecyclerView, each row a TVItemHolder that receives the item, its index and
 * the whole list through its setData. onBindViewHolder then switches the red-packet widgets by
 * AppConfig.channelType and the item's status. Channel type 1 hides them. Status 1 shows the
 * opened icon, and a tap only shows a toast. Any other status shows the claim prompt, whose tap
 * posts MessageEvent(23) on EventBus once more than 75 percent of the video has played. setData
 * replaces the list and refreshes it, and getData exposes that same list.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.dalnora.pack.video.itemholder.TVItemHolder;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import common.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class TVVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getData hands out this same reference, so edits made elsewhere reach the rows without a
     * notify.
     */
    private List<VideoPlayData> mVideoItemEntity = new ArrayList<>();
    private Context mContext;
    /**
     * Passed to each holder's setData. Nothing in this class changes it from false.
     */
    private boolean goOnPlayOnResume = false;
    private TVItemHolder tVItemHolder;
    private static final String TAG = "TVVideoAdapter";

    public TVVideoAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            LogUtil.d(TAG, " onBindViewHolder:" + position + " mVideoItemEntity.size() " + mVideoItemEntity.size());
            // An empty list leaves the holder untouched.
            if (mVideoItemEntity == null || mVideoItemEntity.size() == 0)
                return;
            if (holder instanceof TVItemHolder) {
                // The field is overwritten on every bind (the most recently bound row); listeners
                // use boundHolder, the row they belong to.
                tVItemHolder = (TVItemHolder) holder;
                final TVItemHolder boundHolder = tVItemHolder;
                LogUtil.d(TAG, " PlayVideoActivityTAG onBindViewHolder: mVideoItemEntity.get(position).getStatus()"
                        + mVideoItemEntity.get(position).getStatus());
                tVItemHolder.setData(mVideoItemEntity.get(position), mContext, position, mVideoItemEntity, goOnPlayOnResume);
                // Channel type 1 hides the left_rl2 block and every red-packet widget of the row.
                if (AppConfig.channelType == 1) {
                    tVItemHolder.left_rl2.setVisibility(View.GONE);
                    tVItemHolder.videoLayout.lottieAnimationViewRed.setVisibility(View.GONE);
                    tVItemHolder.videoLayout.leftImageView.setVisibility(View.GONE);
                    tVItemHolder.videoLayout.tipsText.setVisibility(View.GONE);
                    tVItemHolder.videoLayout.relativeLayout.setVisibility(View.GONE);
                } else {
                    tVItemHolder.left_rl2.setVisibility(View.VISIBLE);
                    tVItemHolder.videoLayout.lottieAnimationViewRed.setVisibility(View.GONE);
                    // The level cash is given to the layout only when the red-packet area is
                    // shown.
                    tVItemHolder.videoLayout.setVideo_level_cash(mVideoItemEntity.get(position).getVideo_level_cash());
                    // Status 1 uses the opened icon and hides the count and tip. Its tap gives
                    // only a toast.
                    if (mVideoItemEntity.get(position).getStatus() == 1) {
                        tVItemHolder.videoLayout.setRedStatus(1);
                        tVItemHolder.videoLayout.leftImageView.setBackgroundResource(R.mipmap.suhy_opened);
                        tVItemHolder.videoLayout.countText.setVisibility(View.GONE);
                        tVItemHolder.videoLayout.tipText.setVisibility(View.GONE);
                        //点击红包已领取
                        tVItemHolder.videoLayout.leftImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Toast.makeText(mContext, "当前红包已领取，每集都可以领取大额红包哦", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        tVItemHolder.videoLayout.tipsText.setVisibility(View.VISIBLE);
                        tVItemHolder.videoLayout.relativeLayout.setVisibility(View.VISIBLE);

                        tVItemHolder.videoLayout.setRedStatus(0);
                        if (AppConfig.channelType == 1) {
                            tVItemHolder.videoLayout.leftImageView.setVisibility(View.GONE);
                            tVItemHolder.videoLayout.countText.setVisibility(View.GONE);
                            tVItemHolder.videoLayout.tipText.setVisibility(View.GONE);
                        } else {
                            tVItemHolder.videoLayout.leftImageView.setBackgroundResource(R.mipmap.suhy_exercise_float_card_drawable);
                            tVItemHolder.videoLayout.leftImageView.setVisibility(View.VISIBLE);
                            tVItemHolder.videoLayout.tipText.setVisibility(View.VISIBLE);
                            tVItemHolder.videoLayout.countText.setVisibility(View.VISIBLE);
                            //点击红包领取
                            tVItemHolder.videoLayout.lottieAnimationViewRed.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The duration check comes first, so the division never runs
                                    // with zero. With long integer maths, a duration of 60000 and
                                    // 46000 played gives 4600000 / 60000 = 76, which posts the
                                    // event. 45500 played gives 75, which is not above 75, so the
                                    // toast shows instead.
                                    if (boundHolder.videoLayout.getDuration() > 0L && boundHolder.videoLayout.getPlayDuration() * 100L / boundHolder.videoLayout.getDuration() > 75L) {
                                        EventBus.getDefault().post(new MessageEvent(23));
                                    } else {
                                        Toast.makeText(mContext, "观看精彩内容即可领取大额红包", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                }
                // Title and episode count are set for every status and channel type.
                tVItemHolder.tv_title.setText(mVideoItemEntity.get(position).getTitle());
                tVItemHolder.tv_title2.setText("（已完结 共" + mVideoItemEntity.get(position).getTotal() + "集）");
            }
        } catch (Exception e) {
            // Any exception in the bind is logged, leaving the row partly bound.
            LogUtil.e(TAG, "AnswerVideoAdapter error:" + e.getMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_tv, parent, false);
        // Only one view type exists, so every holder is a TVItemHolder and the instanceof check in
        // onBindViewHolder always passes.
        return new TVItemHolder(view);
    }

    public void setData(List<VideoPlayData> videoList) {
        // An empty list keeps the current rows and skips the refresh.
        if (videoList.size() > 0) {
            mVideoItemEntity.clear();
            mVideoItemEntity.addAll(videoList);
            notifyDataSetChanged();
        }
    }

    public List<VideoPlayData> getData() {
        return mVideoItemEntity;
    }

    @Override
    public int getItemCount() {
        return mVideoItemEntity == null ? 0 : mVideoItemEntity.size();
    }

}
