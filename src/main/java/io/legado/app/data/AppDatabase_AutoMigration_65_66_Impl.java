/*
 * Moves the Room database from schema version 65 to 66 by adding two integer columns to books and
 * one to chapters.
 */
package io.legado.app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_65_66_Impl extends Migration {
    public AppDatabase_AutoMigration_65_66_Impl() {
        super(65, 66);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // DEFAULT 0 is needed alongside NOT NULL so SQLite can fill the column in rows that
        // already exist.
        database.execSQL("ALTER TABLE `books` ADD COLUMN `status` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `books` ADD COLUMN `words` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `chapters` ADD COLUMN `randomIndex` INTEGER NOT NULL DEFAULT 0");
    }
}
