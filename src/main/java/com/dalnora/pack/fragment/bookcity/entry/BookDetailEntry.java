/*
 * Describes one book. It is Serializable because BookNavigator puts the whole entry into the
 * detail screen's Intent as a single extra; every field is a String, int or boolean. Getters and
 * setters mirror the JSON keys, and fields the server omits keep Java defaults: null, 0 or false.
 */
package com.dalnora.pack.fragment.bookcity.entry;

import java.io.Serializable;

/**
 * One book as the server sends it in its book lists, or as built from a locally stored book.
 * recommend is set only on the client, for recommendations placed on the bookshelf.
 */
public class BookDetailEntry implements Serializable {

    /**
     * The book's id, passed by BookNavigator.openBook to the reader along with book_name.
     */
    private String _id;
    /**
     * Shown as the row and grid title by BookCityCenterAdapter.
     */
    private String book_name;
    private String author;
    /**
     * Image address that BookCityCenterAdapter loads into the row's cover view.
     */
    private String cover;
    /**
     * No setter exists, so only parsed books carry a brief.
     */
    private String brief;
    /** 1 for a completed book, anything else for one still being written. */
    private int status;
    private int words;
    private int chaptercount;
    /** Paging cursor of the book city likes list. */
    private String book_sequence;
    private String lastChapterTitle;
    /**
     * Defaults to false and changes only through setRecommend.
     */
    private boolean recommend;

    public String get_id() {
        return _id;
    }

    public String getAuthor() {
        return author;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getBook_sequence() {
        return book_sequence;
    }

    public String getBrief() {
        return brief;
    }

    public int getChaptercount() {
        return chaptercount;
    }

    public String getCover() {
        return cover;
    }

    public String getLastChapterTitle() {
        return lastChapterTitle;
    }

    public int getStatus() {
        return status;
    }

    public int getWords() {
        return words;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setChaptercount(int chaptercount) {
        this.chaptercount = chaptercount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLastChapterTitle(String lastChapterTitle) {
        this.lastChapterTitle = lastChapterTitle;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWords(int words) {
        this.words = words;
    }
}
