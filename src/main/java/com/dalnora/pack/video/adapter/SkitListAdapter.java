/*
 * Base for the skit grids and strips: subclasses fill dataList through replace and supply tips,
 * and onBindViewHolder hands each item and its tips line to SkitHolder.bind. SkitHolder is public
 * and static, so other adapters can create and bind the same cell outside this class. A tap on any
 * cell starts PlayVideoActivity with the skit as the videoData extra.
 */
package com.dalnora.pack.video.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.R;
import com.dalnora.pack.video.PlayVideoActivity;
import com.dalnora.pack.video.entity.VideoPlayData;

import java.util.ArrayList;
import java.util.List;

import common.ImageLoader;

/**
 * A list of skit cells (cover, title, one line of tips); a tap opens the player on the skit.
 */
public abstract class SkitListAdapter extends RecyclerView.Adapter<SkitListAdapter.SkitHolder> {
    /**
     * Position i on screen shows index i of this list.
     */
    protected final List<VideoPlayData> dataList = new ArrayList<>();

    /** The tips line of a cell. */
    protected abstract String tips(VideoPlayData data);

    protected void replace(List<VideoPlayData> list) {
        // Cleared before addAll so the list becomes exactly the given one; the items are copied
        // into this list, so later changes to the caller's list only show after the next replace.
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SkitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SkitHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SkitHolder holder, int position) {
        VideoPlayData data = dataList.get(position);
        holder.bind(data, tips(data));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class SkitHolder extends RecyclerView.ViewHolder {
        private final ImageView cover;
        private final TextView title;
        private final TextView tips;

        public SkitHolder(ViewGroup parent) {
            // Inflated with attachToParent false because RecyclerView adds the row itself; the
            // parent still supplies the layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jz_item_skit, parent, false));
            cover = itemView.findViewById(R.id.skit_cover);
            title = itemView.findViewById(R.id.skit_title);
            tips = itemView.findViewById(R.id.skit_tips);
        }

        public void bind(VideoPlayData data, String tipsText) {
            title.setText(data.getTitle());
            tips.setText(tipsText);
            ImageLoader.loadImage(cover, data.getCover_image(), 20, 0);
            // The listener is set again on every bind, so a recycled row opens the skit it shows
            // now, not the one it showed first.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), PlayVideoActivity.class);
                // putExtra takes the skit as an object, so VideoPlayData must be Serializable or
                // Parcelable for this call to compile.
                intent.putExtra("videoData", data);
                v.getContext().startActivity(intent);
            });
        }
    }
}
