/*
 * Binds one VideoPlayData entry to a list row that holds a VideoPlayer plus episode, lock and
 * count views. setData fills the texts and poster, then rebuilds the player's data source only
 * when the entry's URL prefix differs from the one last bound, so rebinding the same entry does
 * not reset the player. The row at adapter position 0 also starts playback right after that setup.
 */
package com.dalnora.pack.video.itemholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import com.dalnora.pack.utils.JZIjkMediaPlayer;
import com.dalnora.pack.video.VideoPlayer;
import com.dalnora.pack.video.entity.TVEntity;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.dalnora.pack.view.CenterTextView;

import io.legado.app.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import config.AppConfig;

import common.ImageLoader;
import common.LogUtil;

public class TVItemHolder extends BaseViewHolder<TVEntity> {
    private static final String TAG = "TVItemHolder";
    public VideoPlayer videoLayout;
    public RelativeLayout rootView;
    public ImageView isShowVideo;
    public ImageView isShowVideoTitle;
    public TextView tv_title;
    public TextView tv_title2;
    public RelativeLayout lock_layout;
    public TextView title_num;
    public TextView num_tv;
    public TextView num_tv2;
    public CenterTextView lock_btn_ad;
    public TextView close;
    public RelativeLayout left_rl2;

    /**
     * Compared with each new URL prefix in setData; any differing value, including null via
     * Objects.equals, triggers a fresh player setup.
     */
    private String currentUrl = "";

    private Context mContext;

    /**
     * Looks up each child view once so setData can write to fields without searching the row
     * again; an id missing from the inflated layout leaves its field null.
     */
    public TVItemHolder(View itemView) {
        super(itemView);
        videoLayout = itemView.findViewById(R.id.videoPlayer);
        rootView = itemView.findViewById(R.id.root_view);
        isShowVideo = itemView.findViewById(R.id.is_show_video);
        isShowVideoTitle = itemView.findViewById(R.id.is_show_video_title);
        tv_title = itemView.findViewById(com.liquid.union.sdk.R.id.tv_title);
        tv_title2 = itemView.findViewById(R.id.tv_title2);
        lock_layout = itemView.findViewById(R.id.lock_layout);
        title_num = itemView.findViewById(R.id.title_num);
        num_tv = itemView.findViewById(R.id.num_tv);
        num_tv2 = itemView.findViewById(R.id.num_tv2);
        lock_btn_ad = itemView.findViewById(R.id.lock_btn_ad);
        close = itemView.findViewById(R.id.close);
        left_rl2 = itemView.findViewById(R.id.left_rl2);
    }

    @Override
    public void setUpView(TVEntity data, int position, RecyclerView.Adapter adapter) {

    }


    /**
     * For each entry in list, scans unlock_list and sets status 1 on the first match, then breaks
     * to the next entry. Example: entries at positions 1, 2 and 3 with unlock_list [2, 3] leave
     * entry 1 unchanged and set entries 2 and 3 to 1. Work grows with list size times unlock_list
     * size, and a null list throws.
     */
    private void updateData(List<Integer> unlock_list, List<VideoPlayData> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < unlock_list.size(); j++) {
                // intValue() throws on a null entry in unlock_list.
                if (list.get(i).getPosition() == unlock_list.get(j).intValue()) {
                    list.get(i).setStatus(1);
                    break;
                }
            }
        }
    }

    public void setData(VideoPlayData entity, Context mContext, int currentPosition, List<VideoPlayData> list, boolean positionUpdated) {
        LogUtil.d(TAG, "PlayVideoActivityTAG setData ");
        // Replaced on every bind, so it always refers to the context from the latest setData call.
        this.mContext = mContext;
        //设置数据
        title_num.setText("第" + entity.getPosition() + "集");

        // Both counts come from static AppConfig values, not from the entry, so every row shows
        // the same numbers.
        num_tv.setText("" + AppConfig.lockCash);
        num_tv2.setText("" + AppConfig.unlockCash);


        // The poster view lives inside the player's own layout, so it is looked up there rather
        // than in the row.
        ImageView thumbImageView = videoLayout.findViewById(com.liquid.adx.sdk.R.id.poster);
        //设置视频URL
        JZIjkMediaPlayer.setType(1);
        ImageLoader.load(thumbImageView, entity.getCover_image());

        String newUrl = entity.getUrl_prefix();

        // Skipping setUp for an unchanged URL keeps the current player state when the same entry
        // is bound again.
        if (!Objects.equals(this.currentUrl, newUrl)) {
            this.currentUrl = newUrl;
            // One-entry map from a display label to the URL, in the form the JZDataSource
            // constructor takes.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("高清", newUrl);
            JZDataSource jzDataSource = new JZDataSource(linkedHashMap, "");
            // With looping on, the clip restarts when it ends instead of stopping.
            jzDataSource.looping = true;
            videoLayout.setUp(jzDataSource, 0, JZIjkMediaPlayer.class);

            //当前适配器位置为0的时候（第一条视频），立即播放视频
            if (getAdapterPosition() == 0) {
                LogUtil.d(TAG, "PlayVideoActivityTAG startVideo ");
                this.videoLayout.startVideo();
            }

        }



    }
}
