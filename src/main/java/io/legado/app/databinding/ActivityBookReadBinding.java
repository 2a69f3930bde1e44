/*
 * Holds typed references to the views of the activity_book_read layout, so callers reach each
 * child without repeated lookups. The inflate overloads inflate that layout and hand its root to
 * bind. bind resolves every required child by resource id in a fixed order and passes them all to
 * the private constructor. Lookup stops at the first absent child, and bind then throws a
 * NullPointerException carrying that id's resource name, so a binding object exists only when
 * every field is non-null. The layout root must be a FrameLayout, and getRoot returns it.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.book.read.ReadMenu;
import io.legado.app.ui.book.read.SearchMenu;
import io.legado.app.ui.book.read.page.ReadView;

/**
 * Implements ViewBinding by returning the layout root from getRoot; every field is final and set
 * once in the constructor.
 */
public final class ActivityBookReadBinding implements ViewBinding {

    /**
     * The layout root, kept private and exposed through getRoot; it is typed FrameLayout because
     * bind casts the root view to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final TextView bookAuthorTv;

    @NonNull
    public final TextView bookNameTv;

    @NonNull
    public final RelativeLayout caBottomLeft;

    /**
     * Typed as plain View, like catalogueLine, catalogueOutside, navigationBar and
     * textMenuPosition, because bind looks these ids up without any cast.
     */
    @NonNull
    public final View caBottomLine;

    @NonNull
    public final LinearLayout caBottomLl;

    @NonNull
    public final ImageView caBottomRight;

    @NonNull
    public final View catalogueLine;

    @NonNull
    public final LinearLayout catalogueLl;

    @NonNull
    public final View catalogueOutside;

    @NonNull
    public final ImageView catalogueProgressOrder;

    @NonNull
    public final TextView catalogueProgressTv;

    @NonNull
    public final RecyclerView catalogueRecycler;

    @NonNull
    public final RelativeLayout catalogueRl;

    @NonNull
    public final ImageView catalogueTopChBack;

    @NonNull
    public final RelativeLayout catalogueTopChRl;

    @NonNull
    public final ImageView catalogueTopIv;

    @NonNull
    public final RelativeLayout catalogueTopLzRl;

    @NonNull
    public final RelativeLayout catalogueTopRl;

    @NonNull
    public final ImageView cursorLeft;

    @NonNull
    public final ImageView cursorRight;

    @NonNull
    public final ImageView firstHandGuideIv;

    @NonNull
    public final ImageView ivCashIcon;

    @NonNull
    public final View navigationBar;

    @NonNull
    public final RelativeLayout readFirstGuideRl;

    /**
     * ReadMenu, ReadView and SearchMenu are view classes from the app's read UI package; the
     * layout must use these classes or a subclass for these ids, or the cast in bind fails.
     */
    @NonNull
    public final ReadMenu readMenu;

    @NonNull
    public final ReadView readView;

    @NonNull
    public final LinearLayout rewardCashToast;

    @NonNull
    public final TextView rewardCashToastTitle;

    @NonNull
    public final RelativeLayout rlCashAnim;

    @NonNull
    public final SearchMenu searchMenu;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final View textMenuPosition;

    @NonNull
    public final TextView tvToastCash;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor itself only stores the references and checks nothing.
     */
    private ActivityBookReadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFrame,
            @NonNull TextView bookAuthorTv, @NonNull TextView bookNameTv,
            @NonNull RelativeLayout caBottomLeft, @NonNull View caBottomLine,
            @NonNull LinearLayout caBottomLl, @NonNull ImageView caBottomRight,
            @NonNull View catalogueLine, @NonNull LinearLayout catalogueLl,
            @NonNull View catalogueOutside, @NonNull ImageView catalogueProgressOrder,
            @NonNull TextView catalogueProgressTv, @NonNull RecyclerView catalogueRecycler,
            @NonNull RelativeLayout catalogueRl, @NonNull ImageView catalogueTopChBack,
            @NonNull RelativeLayout catalogueTopChRl, @NonNull ImageView catalogueTopIv,
            @NonNull RelativeLayout catalogueTopLzRl, @NonNull RelativeLayout catalogueTopRl,
            @NonNull ImageView cursorLeft, @NonNull ImageView cursorRight,
            @NonNull ImageView firstHandGuideIv, @NonNull ImageView ivCashIcon,
            @NonNull View navigationBar, @NonNull RelativeLayout readFirstGuideRl,
            @NonNull ReadMenu readMenu, @NonNull ReadView readView,
            @NonNull LinearLayout rewardCashToast, @NonNull TextView rewardCashToastTitle,
            @NonNull RelativeLayout rlCashAnim, @NonNull SearchMenu searchMenu,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull View textMenuPosition,
            @NonNull TextView tvToastCash) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.bookAuthorTv = bookAuthorTv;
        this.bookNameTv = bookNameTv;
        this.caBottomLeft = caBottomLeft;
        this.caBottomLine = caBottomLine;
        this.caBottomLl = caBottomLl;
        this.caBottomRight = caBottomRight;
        this.catalogueLine = catalogueLine;
        this.catalogueLl = catalogueLl;
        this.catalogueOutside = catalogueOutside;
        this.catalogueProgressOrder = catalogueProgressOrder;
        this.catalogueProgressTv = catalogueProgressTv;
        this.catalogueRecycler = catalogueRecycler;
        this.catalogueRl = catalogueRl;
        this.catalogueTopChBack = catalogueTopChBack;
        this.catalogueTopChRl = catalogueTopChRl;
        this.catalogueTopIv = catalogueTopIv;
        this.catalogueTopLzRl = catalogueTopLzRl;
        this.catalogueTopRl = catalogueTopRl;
        this.cursorLeft = cursorLeft;
        this.cursorRight = cursorRight;
        this.firstHandGuideIv = firstHandGuideIv;
        this.ivCashIcon = ivCashIcon;
        this.navigationBar = navigationBar;
        this.readFirstGuideRl = readFirstGuideRl;
        this.readMenu = readMenu;
        this.readView = readView;
        this.rewardCashToast = rewardCashToast;
        this.rewardCashToastTitle = rewardCashToastTitle;
        this.rlCashAnim = rlCashAnim;
        this.searchMenu = searchMenu;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textMenuPosition = textMenuPosition;
        this.tvToastCash = tvToastCash;
    }

    /**
     * Returns the same root instance that was passed to bind, with no re-inflation.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; with no parent, LayoutInflater cannot build
     * LayoutParams, so layout_* attributes on the root element are not applied.
     */
    @NonNull
    public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root gets LayoutParams suited to that parent, then attaches
     * it only when attachToParent is true.
     */
    @NonNull
    public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below, so the inflated root, not parent, is
        // what bind receives; inflating with true would return parent instead.
        View root = inflater.inflate(R.layout.activity_book_read, parent, false);
        // parent must be non-null when attachToParent is true; otherwise addView is called on null
        // and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required child is missing the exception is thrown while
        // the root is already attached to parent.
        return bind(root);
    }

    /**
     * Works on any already inflated view of this layout, not only one made by inflate; rootView
     * has to be the layout root with every required id present beneath it.
     */
    @NonNull
    public static ActivityBookReadBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a failed lookup it still names that id, which is how
        // the code after the labeled block knows what was missing.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below, while full
        // success returns from inside it, so the code after the block runs only on failure.
        missingId:
        {
            // Lookups run in field order; for example, if ad_frame is found but book_author_tv is
            // not, the second check breaks out with id set to book_author_tv and no later id is
            // looked up.
            id = R.id.ad_frame;
            // A null result passes the cast and is caught by the check below, but a view of
            // another type under this id throws ClassCastException instead of the missing-view
            // error.
            FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) {
                break missingId;
            }

            id = R.id.book_author_tv;
            TextView bookAuthorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bookAuthorTv == null) {
                break missingId;
            }

            id = R.id.book_name_tv;
            TextView bookNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bookNameTv == null) {
                break missingId;
            }

            id = R.id.ca_bottom_left;
            RelativeLayout caBottomLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (caBottomLeft == null) {
                break missingId;
            }

            id = R.id.ca_bottom_line;
            // No cast here, so a view of any type under this id is accepted.
            View caBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (caBottomLine == null) {
                break missingId;
            }

            id = R.id.ca_bottom_ll;
            LinearLayout caBottomLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (caBottomLl == null) {
                break missingId;
            }

            id = R.id.ca_bottom_right;
            ImageView caBottomRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (caBottomRight == null) {
                break missingId;
            }

            id = R.id.catalogue_line;
            View catalogueLine = ViewBindings.findChildViewById(rootView, id);
            if (catalogueLine == null) {
                break missingId;
            }

            id = R.id.catalogue_ll;
            LinearLayout catalogueLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (catalogueLl == null) {
                break missingId;
            }

            id = R.id.catalogue_outside;
            View catalogueOutside = ViewBindings.findChildViewById(rootView, id);
            if (catalogueOutside == null) {
                break missingId;
            }

            id = R.id.catalogue_progress_order;
            ImageView catalogueProgressOrder = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (catalogueProgressOrder == null) {
                break missingId;
            }

            id = R.id.catalogue_progress_tv;
            TextView catalogueProgressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (catalogueProgressTv == null) {
                break missingId;
            }

            id = R.id.catalogue_recycler;
            // The RecyclerView is only located here; no adapter or layout manager is attached by
            // this binding.
            RecyclerView catalogueRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (catalogueRecycler == null) {
                break missingId;
            }

            id = R.id.catalogue_rl;
            RelativeLayout catalogueRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (catalogueRl == null) {
                break missingId;
            }

            id = R.id.catalogue_top_ch_back;
            ImageView catalogueTopChBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (catalogueTopChBack == null) {
                break missingId;
            }

            id = R.id.catalogue_top_ch_rl;
            RelativeLayout catalogueTopChRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (catalogueTopChRl == null) {
                break missingId;
            }

            id = R.id.catalogue_top_iv;
            ImageView catalogueTopIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (catalogueTopIv == null) {
                break missingId;
            }

            id = R.id.catalogue_top_lz_rl;
            RelativeLayout catalogueTopLzRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (catalogueTopLzRl == null) {
                break missingId;
            }

            id = R.id.catalogue_top_rl;
            RelativeLayout catalogueTopRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (catalogueTopRl == null) {
                break missingId;
            }

            id = R.id.cursor_left;
            ImageView cursorLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cursorLeft == null) {
                break missingId;
            }

            id = R.id.cursor_right;
            ImageView cursorRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cursorRight == null) {
                break missingId;
            }

            id = R.id.first_hand_guide_iv;
            ImageView firstHandGuideIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstHandGuideIv == null) {
                break missingId;
            }

            id = R.id.iv_cash_icon;
            ImageView ivCashIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCashIcon == null) {
                break missingId;
            }

            id = R.id.navigation_bar;
            View navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.read_first_guide_rl;
            RelativeLayout readFirstGuideRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (readFirstGuideRl == null) {
                break missingId;
            }

            id = R.id.read_menu;
            // The found view has to be a ReadMenu or a subclass of it, or this cast throws
            // ClassCastException before the null check is reached.
            ReadMenu readMenu = (ReadMenu) ViewBindings.findChildViewById(rootView, id);
            if (readMenu == null) {
                break missingId;
            }

            id = R.id.read_view;
            ReadView readView = (ReadView) ViewBindings.findChildViewById(rootView, id);
            if (readView == null) {
                break missingId;
            }

            id = R.id.reward_cash_toast;
            LinearLayout rewardCashToast = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rewardCashToast == null) {
                break missingId;
            }

            id = R.id.reward_cash_toast_title;
            TextView rewardCashToastTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rewardCashToastTitle == null) {
                break missingId;
            }

            id = R.id.rl_cash_anim;
            RelativeLayout rlCashAnim = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCashAnim == null) {
                break missingId;
            }

            id = R.id.search_menu;
            SearchMenu searchMenu = (SearchMenu) ViewBindings.findChildViewById(rootView, id);
            if (searchMenu == null) {
                break missingId;
            }

            // Unlike the snake_case ids around it, this resource id is spelled swipeRefreshLayout,
            // so the field name matches the resource name exactly.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.text_menu_position;
            View textMenuPosition = ViewBindings.findChildViewById(rootView, id);
            if (textMenuPosition == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means all 34 child views were found.
            id = R.id.tv_toast_cash;
            TextView tvToastCash = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToastCash == null) {
                break missingId;
            }

            // rootView itself is cast to FrameLayout only here, after all children are found; a
            // root of another type throws ClassCastException at this point.
            return new ActivityBookReadBinding((FrameLayout) rootView, adFrame, bookAuthorTv,
                    bookNameTv, caBottomLeft, caBottomLine, caBottomLl, caBottomRight,
                    catalogueLine, catalogueLl, catalogueOutside, catalogueProgressOrder,
                    catalogueProgressTv, catalogueRecycler, catalogueRl, catalogueTopChBack,
                    catalogueTopChRl, catalogueTopIv, catalogueTopLzRl, catalogueTopRl, cursorLeft,
                    cursorRight, firstHandGuideIv, ivCashIcon, navigationBar, readFirstGuideRl,
                    readMenu, readView, rewardCashToast, rewardCashToastTitle, rlCashAnim,
                    searchMenu, swipeRefreshLayout, textMenuPosition, tvToastCash);
        }
        // getResourceName turns the numeric id into its readable package:type/entry form, such as
        // a name ending in id/book_author_tv; it throws Resources.NotFoundException if the id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because lookup stops there; no partial binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
