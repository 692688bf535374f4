/*
 * Adds needCredits to task_record when a version 1 database is migrated. NOT NULL needs the
 * DEFAULT 0 so that existing rows get a value.
 */
package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The photo-enhance database's step from version 1 to 2: task_record gains needCredits, 0 for the
 * rows already there.
 */
class AutoMigration_1_2_Impl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `task_record` ADD COLUMN `needCredits` INTEGER NOT NULL DEFAULT 0")
    }
}
