/*
 * Adds a required fileSize integer to link_info; SQLite needs the non-null default 0 to fill
 * existing rows.
 */
package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LinkFileSizeMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) =
        database.execSQL("ALTER TABLE `link_info` ADD COLUMN `fileSize` INTEGER NOT NULL DEFAULT 0;")
}
