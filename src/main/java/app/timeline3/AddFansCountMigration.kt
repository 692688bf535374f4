/*
 * Room migration that adds a nullable fansCount INTEGER column to ins_up_user; existing rows get
 * NULL, which matches what TimelineOpenHelperDelegate validates.
 */
package app.timeline3

import app.ins.parse.FeedItemParser
import androidx.sqlite.SQLiteConnection
import androidx.room.migration.Migration

class AddFansCountMigration(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        FeedItemParser.execSql("ALTER TABLE `ins_up_user` ADD COLUMN `fansCount` INTEGER DEFAULT NULL", connection)
    }
}
