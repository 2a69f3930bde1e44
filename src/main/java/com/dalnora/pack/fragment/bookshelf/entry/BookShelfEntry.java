/*
 * Holds the answer of book/bookshelf: data.recommend_list. Field names follow the JSON keys, and a
 * missing key leaves its getter returning null.
 */
package com.dalnora.pack.fragment.bookshelf.entry;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;

import java.util.List;

/**
 * Answer of book/bookshelf.
 */
public class BookShelfEntry {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<BookDetailEntry> recommend_list;

        public List<BookDetailEntry> getRecommend_list() {
            return recommend_list;
        }
    }
}
