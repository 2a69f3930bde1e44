/*
 * Static helpers that fetch the book DAO from AppDatabase on every call and pass the call on to
 * it. getBook and saveBook are the pair that reads and writes a book's progress.
 */
package io.legado.app.utils;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.dao.BookDao;
import io.legado.app.data.entities.Book;

import java.util.List;

/**
 * Reads and writes the local books: the recently read one and those on the shelf.
 */
public class GetNovelUtil {

    private static BookDao dao() {
        return AppDatabase.get().getBookDao();
    }

    public static Book getRecentlyBook() {
        return dao().getRecentlyBook();
    }

    /**
     * The shelf books in the order they were added, as an ArrayList.
     */
    public static List<Book> getAddShelfList() {
        // Wrapping in a new ArrayList lets callers change the list without touching the DAO's
        // result.
        return new java.util.ArrayList<>(dao().getShelfBooks());
    }

    public static Book getBook(String bookId) {
        return dao().getBook(bookId);
    }

    public static void saveBook(Book book) {
        dao().insert(book);
    }
}
