package com.dalnora.pack.video.itemholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that shows one item of type T.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setUpView(T data, int position, RecyclerView.Adapter adapter);
}
