/*
 * Adds a NOT NULL integer appType column to media_info; SQLite requires a non-null default for
 * such a column, so every existing row gets appType 1.
 */
package app.purchase

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class MediaInfoAppTypeMigration(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        val linkInfoAlterSql = "ALTER TABLE `media_info` ADD COLUMN `appType` INTEGER NOT NULL DEFAULT 1"
        connection.execSQL(linkInfoAlterSql)
    }
}
