/*
 * Builds the Room database for Book and BookChapter and keeps it in a static field; init must run
 * before get, which otherwise returns null. The queries live in BookDao, reached through
 * getBookDao.
 */
package io.legado.app.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import io.legado.app.data.dao.BookDao;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;

/**
 * The local book database. Version 66 added books.status, books.words and chapters.randomIndex;
 * a version-65 file is brought up by AppDatabase_AutoMigration_65_66_Impl.
 */
@Database(entities = {Book.class, BookChapter.class}, version = 66, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public static final String NAME = "legado.db";
    private static AppDatabase instance;

    public abstract BookDao getBookDao();

    /**
     * Called at the app's start. The screens read the shelf on the main thread, so main-thread
     * queries are allowed.
     */
    public static void init(Context context) {
        // Uses the application context so the long-lived database does not hold an activity;
        // calling init again replaces the instance.
        instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, NAME)
                .addMigrations(new AppDatabase_AutoMigration_65_66_Impl())
                .allowMainThreadQueries()
                .build();
    }

    public static AppDatabase get() {
        return instance;
    }
}
