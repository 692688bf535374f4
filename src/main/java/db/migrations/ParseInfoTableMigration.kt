/*
 * Creates parse_info, keyed by sourceLink so each source link has at most one row.
 */
package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ParseInfoTableMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    /**
     * IF NOT EXISTS leaves an existing table untouched; a row inserted with only sourceLink gets
     * '', 0 and 0 for the other columns.
     */
    override fun migrate(database: SupportSQLiteDatabase) = database.execSQL(
        """
            CREATE TABLE IF NOT EXISTS `parse_info` (
                `sourceLink` TEXT NOT NULL,
                `parsedLink` TEXT NOT NULL DEFAULT '',
                `parseStatus` INTEGER NOT NULL DEFAULT 0,
                `timestamp` INTEGER NOT NULL DEFAULT 0,
                PRIMARY KEY(sourceLink)
            )
        """.trimIndent()
    )
}
