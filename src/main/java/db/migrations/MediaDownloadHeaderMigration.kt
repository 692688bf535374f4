/*
 * Adds a nullable downloadHeader text column to media_info; with no default, existing rows hold
 * NULL.
 */
package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MediaDownloadHeaderMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `media_info` ADD COLUMN `downloadHeader` TEXT")
    }
}
