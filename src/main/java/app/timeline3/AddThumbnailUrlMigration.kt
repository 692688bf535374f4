/*
 * Room migration adding three nullable TEXT columns, thumbnailUrl to ins_timeline_data and
 * displayUrl plus thumbnailUrl to ins_timeline_node, so upgraded tables match
 * TimelineOpenHelperDelegate's validation; SQLite rejects an ALTER for a column that already
 * exists.
 */
package app.timeline3

import app.ins.parse.FeedItemParser
import androidx.sqlite.SQLiteConnection
import androidx.room.migration.Migration

class AddThumbnailUrlMigration(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        FeedItemParser.execSql("ALTER TABLE `ins_timeline_data` ADD COLUMN `thumbnailUrl` TEXT DEFAULT NULL", connection)

        FeedItemParser.execSql("ALTER TABLE `ins_timeline_node` ADD COLUMN `displayUrl` TEXT DEFAULT NULL", connection)
        FeedItemParser.execSql("ALTER TABLE `ins_timeline_node` ADD COLUMN `thumbnailUrl` TEXT DEFAULT NULL", connection)
    }
}
