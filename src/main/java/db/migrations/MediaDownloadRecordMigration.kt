package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 1. add download record field to media table
 * 2. add file name column to link table
 */
class MediaDownloadRecordMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing media rows start at 0, and NOT NULL would fail without this default.
        database.execSQL("ALTER TABLE `media_info` ADD COLUMN `downloadRecord` INTEGER NOT NULL DEFAULT 0;")

        // The column is nullable and is filled with '' on existing links.
        database.execSQL("ALTER TABLE `link_info` ADD COLUMN `fileName` TEXT  DEFAULT '';")
    }
}
