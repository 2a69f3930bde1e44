/*
 * Binds the shelf grid: one cell per entry in the fragment's shared list, plus one trailing footer
 * cell. A null entry is an ad slot. It shows placeholder text until a UnionFeedAd is set, and then
 * hosts that ad's single view, which moves between cells as they bind. setUnionFeedAd and
 * releaseUnionFeedAd change the ad and rebind only the null positions. Taps on entry cells go to
 * the OnItemClickListener. Taps on the footer bypass the listener and post an EventBus message.
 */
package com.dalnora.pack.fragment.bookshelf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.BookHbUtil;
import com.dalnora.pack.utils.DisplayUtils;
import com.liquid.union.sdk.UnionFeedAd;
import com.lorbeza.ddqk.R;
import com.lorbeza.ddqk.databinding.BookShelfAddItemBinding;
import com.lorbeza.ddqk.databinding.BookShelfItemBinding;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

import common.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class BookShelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * This initial list is replaced by the constructor argument, so the adapter reads the caller's
     * list directly.
     */
    private List<BookDetailEntry> mList = new ArrayList<>();
    private static final String TAG = "BookShelfAdapter";
    private final int TYPE_ITEM = 1;  //item 类型
    private final int TYPE_ADD = 2;
    /**
     * One ad instance is shared by all ad slots. While it is null, those slots show placeholder
     * text.
     */
    private UnionFeedAd unionFeedAd;

    public BookShelfAdapter(Context context, ArrayList<BookDetailEntry> list) {
        this.mContext = context;
        this.mList = list;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The footer position equals mList.size(), so it fails this check and is never bound here.
        if (mList == null || mList.size() == 0 || position < 0 || position >= mList.size()) {
            return;
        }
        if (holder instanceof ViewFirstHolder) {
            ViewFirstHolder first = (ViewFirstHolder) holder;
            BookDetailEntry item = mList.get(position);
            // A null entry marks an ad slot. Book-only parts are hidden and placeholder cover and
            // text are shown.
            if (item == null) {
                //广告
                if (AppConfig.type == 1) {
                    first.binding.bookShelfChapter.setVisibility(View.GONE);
                } else {
                    first.binding.bookShelfChapter.setVisibility(View.VISIBLE);
                }
                first.binding.normalLeftLl.setVisibility(View.GONE);
                first.binding.recommendIv.setVisibility(View.GONE);
                // A null URL makes the loader show the default cover.
                ImageLoader.load(first.binding.bookShelfIv, null, 294, 411, R.drawable.default_cover_1, DisplayUtils.dp2px(mContext, 4f));
                first.binding.bookShelfName.setText("广告");
                first.binding.bookShelfChapter.setText("广告是为了更好的支持作者创作");
                // Cleared first because holders are recycled, so a rebind never stacks a second ad
                // view in the layout. The one ad view moves here from any cell that held it.
                first.binding.adLayout.removeAllViews();
                if (unionFeedAd != null) {
                    // The placeholder text is cleared once a real ad is shown.
                    first.binding.bookShelfName.setText("");
                    first.binding.bookShelfChapter.setText("");
                    first.binding.adLayout.setVisibility(View.VISIBLE);
                    // A View can have only one parent, and addView throws if it already has one.
                    // The ad view is therefore detached from whichever cell last held it.
                    if (unionFeedAd.getView().getParent() != null) {
                        ((ViewGroup) unionFeedAd.getView().getParent()).removeView(unionFeedAd.getView());
                    }
                    first.binding.adLayout.addView(unionFeedAd.getView());
                    // The ad is rendered only after its view is attached to this cell.
                    unionFeedAd.render();
                }
            } else {
                // Holders are recycled between ad and book cells, so every view the ad branch may
                // show is reset here.
                first.binding.adLayout.setVisibility(View.GONE);
                // The count badge is shown only when the count is nonzero and the type is not 1.
                int hbNum = BookHbUtil.getHbNum(item.get_id(), item.getChaptercount());
                if (hbNum == 0 || AppConfig.type == 1) {
                    first.binding.normalLeftLl.setVisibility(View.GONE);
                } else {

                    first.binding.normalLeftLl.setVisibility(View.VISIBLE);
                    first.binding.normalHbNum.setText(hbNum + "个");
                }
                first.binding.adLeftRl.setVisibility(View.GONE);
                ImageLoader.load(first.binding.bookShelfIv, item.getCover(), 294, 411, R.drawable.default_cover_1, DisplayUtils.dp2px(mContext, 4f));

                first.binding.bookShelfName.setText(item.getBook_name());
                if (AppConfig.type == 1) {
                    first.binding.bookShelfChapter.setVisibility(View.GONE);
                } else {
                    first.binding.bookShelfChapter.setVisibility(View.VISIBLE);
                    // An empty latest chapter title falls back to fixed text.
                    if (TextUtils.isEmpty(item.getLastChapterTitle())) {
                        first.binding.bookShelfChapter.setText("点击阅读赚钱");
                    } else {
                        first.binding.bookShelfChapter.setText(item.getLastChapterTitle());
                    }
                }
                // Set from the flag that buildShelfList puts on recommended entries.
                if (item.isRecommend()) {
                    first.binding.recommendIv.setVisibility(View.VISIBLE);
                } else {
                    first.binding.recommendIv.setVisibility(View.GONE);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == TYPE_ITEM) {
            BookShelfItemBinding binding = BookShelfItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new ViewFirstHolder(binding.getRoot(), binding);
        } else if (viewType == TYPE_ADD) {
            BookShelfAddItemBinding binding = BookShelfAddItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new FootViewHolder(binding.getRoot(), binding);
        }
        return null;
    }

    /**
     * Drops the ad and rebinds each null slot, so the slots return to placeholder text and no
     * longer attach the old view.
     */
    public void releaseUnionFeedAd() {
        this.unionFeedAd = null;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == null) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Stores the new ad and rebinds each null slot, so the ad view attaches to the ad slots.
     */
    public void setUnionFeedAd(UnionFeedAd ad) {
        this.unionFeedAd = ad;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == null) {
                notifyItemChanged(i);
            }
        }
    }


    @Override
    public int getItemCount() {
        // One extra position for the footer. For example, 5 entries give a count of 6, with the
        // footer at position 5.
        return mList == null ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, equal to mList.size(), is the footer.
        if ((position + 1) == getItemCount()) {
            return TYPE_ADD;  // 该item是添加item
        }
        return TYPE_ITEM;  // 该item是普通item
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BookDetailEntry item);
    }

    /**
     * May stay null, in which case entry taps do nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        public BookShelfAddItemBinding binding;

        public FootViewHolder(@NonNull View itemView, BookShelfAddItemBinding b) {
            super(itemView);
            binding = b;
            // The chapter line is set once, when the holder is created, from AppConfig.type.
            if (AppConfig.type == 1) {
                binding.bookShelfChapter.setVisibility(View.GONE);
            } else {
                binding.bookShelfChapter.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts a MessageEvent with code 2 and this key instead of calling the
                    // listener.
                    EventBus.getDefault().post(new MessageEvent(2, "key_book_city_page"));
                }
            });
        }
    }

    public final class ViewFirstHolder extends RecyclerView.ViewHolder {
        public BookShelfItemBinding binding;

        public ViewFirstHolder(@NonNull View itemView, BookShelfItemBinding b) {
            super(itemView);
            binding = b;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return -1 while layout is pending. The check below
                    // rejects that value and any position past the entries.
                    int position = getAdapterPosition();
                    if (mList == null || mList.size() == 0 || position < 0 || position >= mList.size()) {
                        return;
                    }
                    if (listener != null) {
                        // The entry passed on is null for an ad slot.
                        listener.onItemClick(v, mList.get(position));
                    }
                }
            });
        }
    }
}
