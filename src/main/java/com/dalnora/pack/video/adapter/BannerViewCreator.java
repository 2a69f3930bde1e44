/*
 * Builds the view for each banner page from a copied list of video items. setData fills the list
 * first; the banner then calls createView for each position. createView inflates a fresh page,
 * fills in the cover, title and red-packet count, and on a tap opens PlayVideoActivity with that
 * page's item.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnora.pack.R;
import com.dalnora.pack.video.PlayVideoActivity;
import com.dalnora.pack.video.entity.VideoPlayData;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import common.ImageLoader;
import common.LogUtil;
import banner.BannerCreator;

/**
 * 横幅中每一页的view创建器
 */
public class BannerViewCreator implements BannerCreator {
    /**
     * Filled only through setData. createView reads it by position, so each position passed in
     * must be below its size.
     */
    public List<VideoPlayData> dataList = new ArrayList<>();

    /**
     * A non-empty list replaces the contents. An empty list leaves the previous items in place.
     */
    public void setData(List<VideoPlayData> hotSkitsBean) {

        if (hotSkitsBean.size() > 0) {
            dataList.clear();
            dataList.addAll(hotSkitsBean);
        }
    }

    @Override
    public View createView(final Context context, int position, Object object) {
        LogUtil.d("BannerCreator", "createView ");
        // A new view is inflated on every call, so no state carries over from another page.
        final View view = LayoutInflater.from(context).inflate(R.layout.jz_item_banner, null, false);
        view.setTag(position);
        final ImageView ivHead = view.findViewById(R.id.iv_head);
        final TextView tvDes = view.findViewById(R.id.tv_desc);
        final TextView tvGold = view.findViewById(R.id.red_tv);
        final VideoPlayData videoData = dataList.get(position);
        // Only the count and its label sit inside the coloured span. The trailing text keeps the
        // view's default colour.
        tvGold.setText(Html.fromHtml("<font color = '#FF2E16'>" + videoData.getRed_count() + "个红包</font>" + "待领取"));
        // Concatenating with an empty string turns a null title into the literal text "null".
        tvDes.setText(videoData.getTitle() + "");
        ImageLoader.loadImage(ivHead, videoData.getCover_image(), 20, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayVideoActivity.class);
                // The item of this page is captured in videoData, so each page opens its own item
                // under the key videoData.
                intent.putExtra("videoData", videoData);
                context.startActivity(intent);
            }
        });

        // When channelType is 1, the red-packet line is hidden on every page.
        if (AppConfig.channelType == 1) {
            tvGold.setVisibility(View.GONE);
        } else {
            tvGold.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
