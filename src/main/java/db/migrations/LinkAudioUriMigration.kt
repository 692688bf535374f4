/*
 * Adds a nullable audioUri text column to link_info, filling existing rows with an empty string.
 */
package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LinkAudioUriMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) =
        database.execSQL("ALTER TABLE `link_info` ADD COLUMN `audioUri` TEXT DEFAULT '';")
}
