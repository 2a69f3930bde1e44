/*
 * Room maps each private field to a column of the books table through its getter and setter, so
 * renaming one of a pair without the other breaks the mapping. BookDao reads and writes these
 * rows. Its shelf and recent queries depend on addShelfTime and durChapterTime.
 */
package io.legado.app.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A book the user has opened or added to the shelf. durChapterTime is when it was last read (0 for
 * never) and addShelfTime when it was added to the shelf (0 for not on the shelf).
 */
@Entity(tableName = "books")
public class Book {
    /**
     * Primary key; never null and empty until set. An insert with an existing id replaces the
     * whole row, so an update must carry every field.
     */
    @PrimaryKey
    @NonNull
    private String bookId = "";
    /**
     * Unset text columns are stored as null and unset numbers as 0.
     */
    private String name;
    private String author;
    private String coverUrl;
    private String latestChapterTitle;
    private int totalChapterNum;
    private int durChapterIndex;
    /**
     * Zero keeps a book out of getRecentlyBook; the largest value wins.
     */
    private long durChapterTime;
    /**
     * Zero keeps a book off getShelfBooks; nonzero values also set the shelf order.
     */
    private long addShelfTime;
    private int status;
    private int words;

    @NonNull
    public String getBookId() {
        return bookId;
    }

    public void setBookId(@NonNull String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getLatestChapterTitle() {
        return latestChapterTitle;
    }

    public void setLatestChapterTitle(String latestChapterTitle) {
        this.latestChapterTitle = latestChapterTitle;
    }

    public int getTotalChapterNum() {
        return totalChapterNum;
    }

    public void setTotalChapterNum(int totalChapterNum) {
        this.totalChapterNum = totalChapterNum;
    }

    public int getDurChapterIndex() {
        return durChapterIndex;
    }

    public void setDurChapterIndex(int durChapterIndex) {
        this.durChapterIndex = durChapterIndex;
    }

    public long getDurChapterTime() {
        return durChapterTime;
    }

    public void setDurChapterTime(long durChapterTime) {
        this.durChapterTime = durChapterTime;
    }

    public long getAddShelfTime() {
        return addShelfTime;
    }

    public void setAddShelfTime(long addShelfTime) {
        this.addShelfTime = addShelfTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWords() {
        return words;
    }

    public void setWords(int words) {
        this.words = words;
    }
}
