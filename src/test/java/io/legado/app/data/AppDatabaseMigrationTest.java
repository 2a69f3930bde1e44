/*
 * Builds a database file by hand in the version-65 layout, with one book and one chapter, then
 * opens it through AppDatabase.get() so the upgrade to version 66 runs. The test passes when the
 * old rows survive, the new books.status, books.words and chapters.randomIndex columns read 0, and
 * the file reports version 66.
 */
package io.legado.app.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseMigrationTest {

    @Test
    public void version65DatabaseOpensMigratedWithOldRowsKept() {
        Context context = RuntimeEnvironment.getApplication();
        // Removes a file left by an earlier run, so openOrCreateDatabase starts from an empty
        // database.
        context.deleteDatabase(AppDatabase.NAME);
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(AppDatabase.NAME), null);
        old.execSQL("CREATE TABLE `books` (`bookId` TEXT NOT NULL, `name` TEXT, `author` TEXT, `coverUrl` TEXT,"
                + " `latestChapterTitle` TEXT, `totalChapterNum` INTEGER NOT NULL, `durChapterIndex` INTEGER NOT NULL,"
                + " `durChapterTime` INTEGER NOT NULL, `addShelfTime` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        old.execSQL("CREATE TABLE `chapters` (`url` TEXT NOT NULL, `bookId` TEXT NOT NULL, `title` TEXT,"
                + " `chapterIndex` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        old.execSQL("INSERT INTO books VALUES ('b1', 'Old', 'A', '', '', 3, 0, 5, 7)");
        old.execSQL("INSERT INTO chapters VALUES ('b1/0', 'b1', 'One', 0)");
        // The open helper compares this user_version with its own version to decide which
        // migrations to run.
        old.setVersion(65);
        old.close();

        AppDatabase db = AppDatabase.get();
        // This query fails with an SQL error if the migration did not add the status or words
        // column.
        Cursor books = db.query("SELECT name, status, words FROM books", null);
        books.moveToFirst();
        assertEquals("Old", books.getString(0));
        assertEquals(0, books.getInt(1));
        assertEquals(0, books.getInt(2));
        Cursor chapters = db.query("SELECT title, randomIndex FROM chapters", null);
        chapters.moveToFirst();
        assertEquals("One", chapters.getString(0));
        assertEquals(0, chapters.getInt(1));
        // Reads the version through the open helper, after the upgrade has finished.
        assertEquals(66, db.getOpenHelper().getReadableDatabase().getVersion());
    }
}
