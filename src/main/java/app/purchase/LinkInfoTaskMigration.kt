/*
 * Adds two nullable columns to link_info, text taskId and integer isSilent; existing rows get NULL
 * in both, and the two ALTER statements run one after the other on the given connection.
 */
package app.purchase

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class LinkInfoTaskMigration(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        val linkInfoAlterSql = "ALTER TABLE `link_info` ADD COLUMN `taskId` TEXT DEFAULT NULL"
        connection.execSQL(linkInfoAlterSql)

        val linkInfoAlterSql2 = "ALTER TABLE `link_info` ADD COLUMN `isSilent` INTEGER DEFAULT NULL"
        connection.execSQL(linkInfoAlterSql2)
    }
}
