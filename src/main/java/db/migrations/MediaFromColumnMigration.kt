/*
 * Adds a required integer `from` to media_info, backquoted since FROM is an SQL keyword; existing
 * rows get 0.
 */
package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MediaFromColumnMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) =
        database.execSQL("ALTER TABLE `media_info` ADD COLUMN `from` INTEGER NOT NULL DEFAULT 0;")
}
