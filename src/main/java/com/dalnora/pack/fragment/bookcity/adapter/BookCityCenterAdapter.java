/*
 * Binds a list of BookDetailEntry to inflated rows: name, optional author and brief line, cover
 * image and a click callback. The list is held by reference, not copied, so the owner mutates it
 * and then calls the adapter's notify methods. The protected constructor lets a subclass use
 * another row layout with the same binding, which is how the one-row-per-book list reuses it.
 */
package com.dalnora.pack.fragment.bookcity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.lorbeza.ddqk.R;

import java.util.List;

import common.ImageLoader;

/**
 * The book city's grid: cover and name of each book. Keeps the caller's list itself.
 */
public class BookCityCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, BookDetailEntry data);
    }

    protected final Context mContext;
    /**
     * The caller's list itself; every size and position read goes to it at bind time.
     */
    protected final List<BookDetailEntry> mList;
    /**
     * The row layout inflated for every item view; subclasses choose it through the protected
     * constructor.
     */
    private final int layout;
    /**
     * Read at click time, not at bind time, so a listener set after rows are shown still receives
     * clicks; null means taps do nothing.
     */
    private OnItemClickListener listener;

    public BookCityCenterAdapter(Context context, List<BookDetailEntry> list) {
        this(context, list, R.layout.item_book_grid);
    }

    protected BookCityCenterAdapter(Context context, List<BookDetailEntry> list, int layout) {
        this.mContext = context;
        this.mList = list;
        this.layout = layout;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row, and
        // binding looks views up by id each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookDetailEntry book = mList.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.item_book_name)).setText(book.getBook_name());
        // The grid layout may lack this view, so only layouts that have it get the author and
        // brief line, e.g. "Author · Brief".
        TextView brief = view.findViewById(R.id.item_book_brief);
        if (brief != null) {
            brief.setText(book.getAuthor() + " · " + book.getBrief());
        }
        ImageLoader.load(view.findViewById(R.id.item_book_cover), book.getCover(), 210, 294,
                R.drawable.default_cover_1, 0);
        // A new listener is set on every bind, so a recycled row always reports the book it
        // currently shows.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, book);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
