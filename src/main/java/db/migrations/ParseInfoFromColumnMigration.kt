/*
 * Adds required columns `from` to parse_info and updateTimestamp to media_info; the defaults fill
 * existing rows.
 */
package db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ParseInfoFromColumnMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Fails unless parse_info exists, which ParseInfoTableMigration creates.
        db.execSQL(
            """
            ALTER TABLE parse_info ADD COLUMN `from` TEXT NOT NULL DEFAULT ''
        """.trimIndent()
        )

        db.execSQL("ALTER TABLE `media_info` ADD COLUMN `updateTimestamp` INTEGER NOT NULL DEFAULT 0;")
    }
}
