package app.timeline3

import app.ins.parse.FeedItemParser

class AddFansCountMigration(
    startVersion: Int,
    endVersion: Int,
) : s9.a_2(startVersion, endVersion) {
    override fun migrate(connection: y9.a_2) {
        // Existing rows get NULL, matching the nullable fansCount that the open helper creates and
        // validates.
        FeedItemParser.execSql("ALTER TABLE `ins_up_user` ADD COLUMN `fansCount` INTEGER DEFAULT NULL", connection)
    }
}
