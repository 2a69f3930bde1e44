/*
 * Extends the book grid adapter with one extra footer row after the books, drawn as a plain
 * TextView whose text comes from the current load state. Positions 0 to size-1 are books bound by
 * the parent; position size is the footer. setLoadState changes only that footer row, so owners
 * call it after their own notify for the books.
 */
package com.dalnora.pack.fragment.bookcity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.lorbeza.ddqk.R;

import java.util.List;

/**
 * A list of books, one row each, with a footer telling the load state: 1 loading, 2 more to come,
 * 3 no more.
 */
public class BookCityLikesAdapter extends BookCityCenterAdapter {

    private static final int TYPE_FOOTER = 1;
    /**
     * Indexed directly by loadState, so states must stay 0 to 3; index 0 is the empty text shown
     * before any state is set.
     */
    private static final String[] STATE_TEXTS = {"", "加载中…", "上拉加载更多", "没有更多了"};
    /**
     * Starts at 0 (no text). The list screen's scroll listener loads more only while this is 2.
     */
    private int loadState;

    public BookCityLikesAdapter(Context context, List<BookDetailEntry> list) {
        super(context, list, R.layout.item_book_row);
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // The footer sits at index mList.size(): with 12 books it is row 12, so only that row is
        // redrawn.
        notifyItemChanged(mList.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return super.onCreateViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        // Raw pixels, not dp, so the gap looks smaller on denser screens.
        footer.setPadding(0, 24, 0, 24);
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Compared against the current list size, so after books are appended the footer moves
        // down with them.
        if (position == mList.size()) {
            ((TextView) holder.itemView).setText(STATE_TEXTS[loadState]);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == mList.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public int getItemCount() {
        // Always one more than the books, so an empty list still shows the footer row.
        return mList.size() + 1;
    }
}
