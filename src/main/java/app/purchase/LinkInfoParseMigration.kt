/*
 * Adds a nullable thumbnailUrl text column to link_info and creates the parse_info table, keyed by
 * sourceLink.
 */
package app.purchase

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class LinkInfoParseMigration(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        val linkInfoAlterSql = "ALTER TABLE `link_info` ADD COLUMN `thumbnailUrl` TEXT DEFAULT NULL"
        connection.execSQL(linkInfoAlterSql)

        // IF NOT EXISTS lets this step succeed on a database that already has parse_info.
        val parseInfoTableSql = "CREATE TABLE IF NOT EXISTS `parse_info` (`sourceLink` TEXT NOT NULL, `parsedLink` TEXT NOT NULL, `parseStatus` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`sourceLink`))"
        connection.execSQL(parseInfoTableSql)
    }
}
