/*
 * Adds a nullable accountUserId text column to media_info, with '' in every existing row.
 */
package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MediaAccountUserIdMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) =
        database.execSQL("ALTER TABLE `media_info` ADD COLUMN `accountUserId` TEXT  DEFAULT '';")
}
