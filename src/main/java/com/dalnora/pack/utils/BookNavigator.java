/*
 * Starts the reader or the book detail screen for a BookDetailEntry, and ignores a null entry in
 * both cases.
 */
package com.dalnora.pack.utils;

import android.content.Context;
import android.content.Intent;

import com.dalnora.pack.fragment.bookcity.BookDetailActivity;
import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;

import io.legado.app.ui.book.read.ReadBookActivity;

/**
 * Opens a book's screens; a null book opens nothing.
 */
public class BookNavigator {

    /**
     * Opens the book to read it.
     */
    public static void openBook(Context context, BookDetailEntry book) {
        if (book != null) {
            // Only the id and the name go to the reader; the other fields of the entry are not
            // passed.
            ReadBookActivity.start(context, book.get_id(), book.getBook_name());
        }
    }

    public static void openBookDetail(Context context, BookDetailEntry book) {
        openBookDetail(context, book, false);
    }

    /**
     * fromGuide: opened from the newbie guide; the detail shows the same either way.
     */
    public static void openBookDetail(Context context, BookDetailEntry book, boolean fromGuide) {
        if (book == null) {
            return;
        }
        Intent intent = new Intent(context, BookDetailActivity.class);
        // The whole entry goes in the Intent, which works because BookDetailEntry is Serializable.
        intent.putExtra(BookDetailActivity.EXTRA_BOOK, book);
        context.startActivity(intent);
    }
}
