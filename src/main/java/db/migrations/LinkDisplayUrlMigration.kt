/*
 * Adds nullable displayUrl text to link_info; rows already present get '' rather than NULL.
 */
package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LinkDisplayUrlMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) = database.execSQL("ALTER TABLE `link_info` ADD COLUMN `displayUrl` TEXT DEFAULT '';")
}
