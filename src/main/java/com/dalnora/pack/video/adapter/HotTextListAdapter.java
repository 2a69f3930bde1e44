/*
 * Declares only the click callback type, which receives the tapped view and its skit.
 */
package com.dalnora.pack.video.adapter;

import android.view.View;

import com.dalnora.pack.video.entity.VideoPlayData;

/**
 * Holds the listener type the search results report a play tap through.
 */
public class HotTextListAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, VideoPlayData videoData);
    }
}
