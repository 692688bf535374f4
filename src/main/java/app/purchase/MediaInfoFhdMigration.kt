/*
 * Adds nullable definition (text) and supportFHD (integer) columns to media_info, plus a nullable
 * attachAudioUrl text column to link_info, so one version step changes both tables.
 */
package app.purchase

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class MediaInfoFhdMigration(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        val linkInfoAlterSql = "ALTER TABLE `media_info` ADD COLUMN `definition` TEXT DEFAULT NULL"
        connection.execSQL(linkInfoAlterSql)

        // supportFHD holds an integer that the DAO maps to Boolean; rows that existed before this
        // step keep NULL, which reads back as null.
        val usernameAlterSql = "ALTER TABLE `media_info` ADD COLUMN `supportFHD` INTEGER DEFAULT NULL"
        connection.execSQL(usernameAlterSql)

        val linkInfoAlterSql2 = "ALTER TABLE `link_info` ADD COLUMN `attachAudioUrl` TEXT DEFAULT NULL"
        connection.execSQL(linkInfoAlterSql2)
    }
}
