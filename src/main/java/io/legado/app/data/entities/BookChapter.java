/*
 * Room maps the private fields of each chapter row through its getter and setter. bookId is a
 * plain column; no foreign key ties it to books.
 */
package io.legado.app.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chapter of a stored book, keyed by book id and chapter index.
 */
@Entity(tableName = "chapters")
public class BookChapter {
    /**
     * The url alone is the primary key, so two chapters with the same url cannot both be stored,
     * even under different books.
     */
    @PrimaryKey
    @NonNull
    private String url = "";
    /**
     * Never null; empty until set.
     */
    @NonNull
    private String bookId = "";
    private String title;
    private int chapterIndex;
    private int randomIndex;

    @NonNull
    public String getUrl() {
        return url;
    }

    public void setUrl(@NonNull String url) {
        this.url = url;
    }

    @NonNull
    public String getBookId() {
        return bookId;
    }

    public void setBookId(@NonNull String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public int getRandomIndex() {
        return randomIndex;
    }

    public void setRandomIndex(int randomIndex) {
        this.randomIndex = randomIndex;
    }
}
