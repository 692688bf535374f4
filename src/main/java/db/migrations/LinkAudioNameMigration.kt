/*
 * Adds a nullable audioName text column to link_info; existing rows get an empty string.
 */
package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LinkAudioNameMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) =
        database.execSQL("ALTER TABLE `link_info` ADD COLUMN `audioName` TEXT  DEFAULT '';")
}
