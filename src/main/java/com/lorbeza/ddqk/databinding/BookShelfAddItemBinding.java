/*
 * Gives typed access to the shelf's add cell. inflate builds the view tree from
 * book_shelf_add_item and passes it to bind. bind looks up the one required child and wraps it
 * together with the root. Both inflate overloads end in bind, so a layout without
 * book_shelf_chapter fails when the binding is made, not when the field is first used.
 */
package com.lorbeza.ddqk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liquid.union.sdk.R;

/**
 * Holds the views of book_shelf_add_item, the shelf's trailing add cell.
 */
public final class BookShelfAddItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bookShelfChapter;

    private BookShelfAddItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookShelfChapter) {
        this.rootView = rootView;
        this.bookShelfChapter = bookShelfChapter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookShelfAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookShelfAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added by hand, because attaching during inflate would return the
        // parent rather than the cell's own root that bind needs; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.book_shelf_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookShelfAddItemBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.book_shelf_chapter;
            TextView bookShelfChapter = ViewBindings.findChildViewById(rootView, id);
            if (bookShelfChapter == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
            return new BookShelfAddItemBinding((RelativeLayout) rootView, bookShelfChapter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
