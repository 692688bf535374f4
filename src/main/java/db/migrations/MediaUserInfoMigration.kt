/*
 * Adds three media_info columns, one statement each, since SQLite's ADD COLUMN takes a single
 * column.
 */
package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MediaUserInfoMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `media_info` ADD COLUMN `userId` TEXT DEFAULT '';")
        database.execSQL("ALTER TABLE `media_info` ADD COLUMN `fullName` TEXT DEFAULT '';")
        // NOT NULL needs the default 0 so existing rows can be filled.
        database.execSQL("ALTER TABLE `media_info` ADD COLUMN `takenAtTimestampInSeconds` INTEGER NOT NULL DEFAULT 0;")
    }
}
