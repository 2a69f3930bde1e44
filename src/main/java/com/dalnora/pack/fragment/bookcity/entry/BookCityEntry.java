/*
 * Holds the answer of book/book_info: one data object with the top picks and a page of likes, both
 * lists of BookDetailEntry. Either list stays null if its key is absent.
 */
package com.dalnora.pack.fragment.bookcity.entry;

import java.util.List;

/**
 * Answer of book/book_info.
 */
public class BookCityEntry {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /** The first is the featured book, the rest fill the grid. */
        private List<BookDetailEntry> top_picks_info;
        /** One page of likes; empty past the last page. */
        private List<BookDetailEntry> like_info;

        public List<BookDetailEntry> getLike_info() {
            return like_info;
        }

        public List<BookDetailEntry> getTop_picks_info() {
            return top_picks_info;
        }
    }
}
