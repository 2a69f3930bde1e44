/*
 * Room generates the SQL access to the books table from these annotated methods.
 */
package io.legado.app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.legado.app.data.entities.Book;

import java.util.List;

@Dao
public interface BookDao {

    @Query("SELECT * FROM books WHERE bookId = :bookId")
    Book getBook(String bookId);

    /**
     * Returns null when no book has been read.
     */
    @Query("SELECT * FROM books WHERE durChapterTime > 0 ORDER BY durChapterTime DESC LIMIT 1")
    Book getRecentlyBook();

    /**
     * Oldest-added first.
     */
    @Query("SELECT * FROM books WHERE addShelfTime > 0 ORDER BY addShelfTime")
    List<Book> getShelfBooks();

    /**
     * A row with the same bookId is replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Book book);
}
