package migrations

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

object TimelineMigrations {

    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // IF NOT EXISTS lets this run on a database that already has the table without
            // throwing.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `ins_timeline_highlight` (
                    `highlightId` TEXT NOT NULL, 
                    `timelineId` TEXT NOT NULL, 
                    `highlightName` TEXT, 
                    `headUrl` TEXT, 
                    `upUsername` TEXT NOT NULL, 
                    PRIMARY KEY(`highlightId`)
                )
            """.trimIndent()
            )
        }
    }

    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // SQLite requires a non-null default when adding a NOT NULL column, so existing rows
            // get 0.
            db.execSQL("ALTER TABLE `ins_timeline_data` ADD COLUMN `takenAtTimestamp` INTEGER NOT NULL DEFAULT 0;")
        }
    }

    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            addColumnIfMissing(db, "displayUrl")
            addColumnIfMissing(db, "thumbnailUrl")
        }
    }

    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // This repeats the 5→6 columns: a database that already has them is left unchanged,
            // and one that lacks them gets both.
            addColumnIfMissing(db, "displayUrl")
            addColumnIfMissing(db, "thumbnailUrl")
        }
    }

    // Adds a TEXT column to ins_timeline_node unless table_info already lists it.
    fun addColumnIfMissing(
        db: SupportSQLiteDatabase,
        column: String
    ) {
        // Each row of table_info describes one column of the table. use closes the cursor even if
        // getColumnIndexOrThrow throws.
        val exists = db.query("PRAGMA table_info(ins_timeline_node)").use { cursor ->
            var found = false
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                if (name == column) {
                    found = true
                    break
                }
            }
            found
        }

        if (!exists) {
            // The added column is nullable TEXT with no default, so existing rows read null.
            db.execSQL("ALTER TABLE ins_timeline_node ADD COLUMN $column TEXT")
        }
    }
}
