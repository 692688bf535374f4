package app.timeline3

import androidx.room.RoomOpenDelegate
import app.ins.parse.FeedItemParser
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase_Impl
import u9.l_2

/**
 * Creates, drops and validates the tables of the timeline database (schema version 7).
 */
class TimelineOpenHelperDelegate(
    private val database: InsTimelineDatabase_Impl,
) : RoomOpenDelegate(
    7,
    "42f0c252a4a7a991781f37db072f2666",
    "d6ea8380e73f565a6d3f4926b7dfb608",
) {
    /**
     * These definitions must match onValidateSchema column for column. Changing one side alone
     * makes validation fail on open.
     */
    override fun createAllTables(connection: y9.a_2) {
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS `ins_timeline` (`timelineId` TEXT NOT NULL, `userUnique` TEXT NOT NULL, `type` INTEGER NOT NULL, `endCursor` TEXT, PRIMARY KEY(`timelineId`))", connection)
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS `ins_timeline_data` (`sourceUrl` TEXT NOT NULL, `timelineId` TEXT NOT NULL, `displayUrl` TEXT NOT NULL, `likes` INTEGER NOT NULL, `caption` TEXT, `modifyTime` INTEGER NOT NULL, `upUsername` TEXT, `mediaType` INTEGER NOT NULL, `insId` TEXT, `takenAtTimestamp` INTEGER NOT NULL, `thumbnailUrl` TEXT, PRIMARY KEY(`sourceUrl`))", connection)
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS `ins_timeline_node` (`url` TEXT NOT NULL, `dataSourceUrl` TEXT NOT NULL, `mediaType` INTEGER NOT NULL, `insId` TEXT, `displayUrl` TEXT, `thumbnailUrl` TEXT, PRIMARY KEY(`url`))", connection)
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS `ins_up_user` (`userName` TEXT NOT NULL, `userId` TEXT, `fullName` TEXT, `profilePicUrl` TEXT, `fansCount` INTEGER, PRIMARY KEY(`userName`))", connection)
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS `ins_timeline_highlight` (`highlightId` TEXT NOT NULL, `timelineId` TEXT NOT NULL, `highlightName` TEXT, `headUrl` TEXT, `upUsername` TEXT NOT NULL, PRIMARY KEY(`highlightId`))", connection)
        // The hash written here must equal the identity hash given to the constructor, or Room
        // treats the stored schema as different.
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
        // INSERT OR REPLACE on a fixed id keeps a single row, so a rerun overwrites it instead of
        // adding another.
        FeedItemParser.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42f0c252a4a7a991781f37db072f2666')", connection)
    }

    /**
     * room_master_table is left in place, and createAllTables overwrites its row.
     */
    override fun dropAllTables(connection: y9.a_2) {
        FeedItemParser.execSql("DROP TABLE IF EXISTS `ins_timeline`", connection)
        FeedItemParser.execSql("DROP TABLE IF EXISTS `ins_timeline_data`", connection)
        FeedItemParser.execSql("DROP TABLE IF EXISTS `ins_timeline_node`", connection)
        FeedItemParser.execSql("DROP TABLE IF EXISTS `ins_up_user`", connection)
        FeedItemParser.execSql("DROP TABLE IF EXISTS `ins_timeline_highlight`", connection)
    }

    override fun onCreate(connection: y9.a_2) = Unit

    override fun onOpen(connection: y9.a_2) {
        // Invalidation tracking is set up on every open, including after creation or migration.
        database.internalInitInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: y9.a_2) {
        h40.f_2.b(connection)
    }

    override fun onPostMigrate(connection: y9.a_2) = Unit

    /**
     * Tables are checked in order, and the first mismatch returns at once with expected and found
     * info. Later tables go unchecked.
     */
    override fun onValidateSchema(connection: y9.a_2): RoomOpenDelegate.ValidationResult {
        val _columnsInsTimeline: MutableMap<String, l_2.a_2> = LinkedHashMap()
        // A leading 1 marks the primary-key column, and true matches NOT NULL in createAllTables.
        // Keep both in step with that SQL.
        _columnsInsTimeline["timelineId"] = l_2.a_2(1, "timelineId", "TEXT", null, true, 1)
        _columnsInsTimeline["userUnique"] = l_2.a_2(0, "userUnique", "TEXT", null, true, 1)
        _columnsInsTimeline["type"] = l_2.a_2(0, "type", "INTEGER", null, true, 1)
        _columnsInsTimeline["endCursor"] = l_2.a_2(0, "endCursor", "TEXT", null, false, 1)
        val _infoInsTimeline: l_2 = l_2("ins_timeline", _columnsInsTimeline, LinkedHashSet(), LinkedHashSet())
        // The table is read back from the connection and compared whole with the expected info.
        val _existingInsTimeline: l_2 = l_2.b_2.a("ins_timeline", connection)
        if (!_infoInsTimeline.equals(_existingInsTimeline)) {
            // The message names the table and its entity class, then the expected and found
            // descriptions.
            return RoomOpenDelegate.ValidationResult(false, "ins_timeline(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimeline).\n Expected:\n" + _infoInsTimeline + "\n" + " Found:\n" + _existingInsTimeline)
        }
        val _columnsInsTimelineData: MutableMap<String, l_2.a_2> = LinkedHashMap()
        _columnsInsTimelineData["sourceUrl"] = l_2.a_2(1, "sourceUrl", "TEXT", null, true, 1)
        _columnsInsTimelineData["timelineId"] = l_2.a_2(0, "timelineId", "TEXT", null, true, 1)
        _columnsInsTimelineData["displayUrl"] = l_2.a_2(0, "displayUrl", "TEXT", null, true, 1)
        _columnsInsTimelineData["likes"] = l_2.a_2(0, "likes", "INTEGER", null, true, 1)
        _columnsInsTimelineData["caption"] = l_2.a_2(0, "caption", "TEXT", null, false, 1)
        _columnsInsTimelineData["modifyTime"] = l_2.a_2(0, "modifyTime", "INTEGER", null, true, 1)
        _columnsInsTimelineData["upUsername"] = l_2.a_2(0, "upUsername", "TEXT", null, false, 1)
        _columnsInsTimelineData["mediaType"] = l_2.a_2(0, "mediaType", "INTEGER", null, true, 1)
        _columnsInsTimelineData["insId"] = l_2.a_2(0, "insId", "TEXT", null, false, 1)
        _columnsInsTimelineData["takenAtTimestamp"] = l_2.a_2(0, "takenAtTimestamp", "INTEGER", null, true, 1)
        // Nullable because AddThumbnailUrlMigration adds this column to existing rows with NULL.
        _columnsInsTimelineData["thumbnailUrl"] = l_2.a_2(0, "thumbnailUrl", "TEXT", null, false, 1)
        val _infoInsTimelineData: l_2 = l_2("ins_timeline_data", _columnsInsTimelineData, LinkedHashSet(), LinkedHashSet())
        val _existingInsTimelineData: l_2 = l_2.b_2.a("ins_timeline_data", connection)
        if (!_infoInsTimelineData.equals(_existingInsTimelineData)) {
            return RoomOpenDelegate.ValidationResult(false, "ins_timeline_data(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineData).\n Expected:\n" + _infoInsTimelineData + "\n" + " Found:\n" + _existingInsTimelineData)
        }
        val _columnsInsTimelineNode: MutableMap<String, l_2.a_2> = LinkedHashMap()
        _columnsInsTimelineNode["url"] = l_2.a_2(1, "url", "TEXT", null, true, 1)
        _columnsInsTimelineNode["dataSourceUrl"] = l_2.a_2(0, "dataSourceUrl", "TEXT", null, true, 1)
        _columnsInsTimelineNode["mediaType"] = l_2.a_2(0, "mediaType", "INTEGER", null, true, 1)
        _columnsInsTimelineNode["insId"] = l_2.a_2(0, "insId", "TEXT", null, false, 1)
        // Both are nullable because AddThumbnailUrlMigration adds them to existing rows with NULL.
        _columnsInsTimelineNode["displayUrl"] = l_2.a_2(0, "displayUrl", "TEXT", null, false, 1)
        _columnsInsTimelineNode["thumbnailUrl"] = l_2.a_2(0, "thumbnailUrl", "TEXT", null, false, 1)
        val _infoInsTimelineNode: l_2 = l_2("ins_timeline_node", _columnsInsTimelineNode, LinkedHashSet(), LinkedHashSet())
        val _existingInsTimelineNode: l_2 = l_2.b_2.a("ins_timeline_node", connection)
        if (!_infoInsTimelineNode.equals(_existingInsTimelineNode)) {
            return RoomOpenDelegate.ValidationResult(false, "ins_timeline_node(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode).\n Expected:\n" + _infoInsTimelineNode + "\n" + " Found:\n" + _existingInsTimelineNode)
        }
        val _columnsInsUpUser: MutableMap<String, l_2.a_2> = LinkedHashMap()
        _columnsInsUpUser["userName"] = l_2.a_2(1, "userName", "TEXT", null, true, 1)
        _columnsInsUpUser["userId"] = l_2.a_2(0, "userId", "TEXT", null, false, 1)
        _columnsInsUpUser["fullName"] = l_2.a_2(0, "fullName", "TEXT", null, false, 1)
        _columnsInsUpUser["profilePicUrl"] = l_2.a_2(0, "profilePicUrl", "TEXT", null, false, 1)
        // Nullable because AddFansCountMigration adds this column to existing rows with NULL.
        _columnsInsUpUser["fansCount"] = l_2.a_2(0, "fansCount", "INTEGER", null, false, 1)
        val _infoInsUpUser: l_2 = l_2("ins_up_user", _columnsInsUpUser, LinkedHashSet(), LinkedHashSet())
        val _existingInsUpUser: l_2 = l_2.b_2.a("ins_up_user", connection)
        if (!_infoInsUpUser.equals(_existingInsUpUser)) {
            return RoomOpenDelegate.ValidationResult(false, "ins_up_user(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsUpUser).\n Expected:\n" + _infoInsUpUser + "\n" + " Found:\n" + _existingInsUpUser)
        }
        val _columnsInsTimelineHighlight: MutableMap<String, l_2.a_2> = LinkedHashMap()
        _columnsInsTimelineHighlight["highlightId"] = l_2.a_2(1, "highlightId", "TEXT", null, true, 1)
        _columnsInsTimelineHighlight["timelineId"] = l_2.a_2(0, "timelineId", "TEXT", null, true, 1)
        _columnsInsTimelineHighlight["highlightName"] = l_2.a_2(0, "highlightName", "TEXT", null, false, 1)
        _columnsInsTimelineHighlight["headUrl"] = l_2.a_2(0, "headUrl", "TEXT", null, false, 1)
        _columnsInsTimelineHighlight["upUsername"] = l_2.a_2(0, "upUsername", "TEXT", null, true, 1)
        val _infoInsTimelineHighlight: l_2 = l_2("ins_timeline_highlight", _columnsInsTimelineHighlight, LinkedHashSet(), LinkedHashSet())
        val _existingInsTimelineHighlight: l_2 = l_2.b_2.a("ins_timeline_highlight", connection)
        if (!_infoInsTimelineHighlight.equals(_existingInsTimelineHighlight)) {
            return RoomOpenDelegate.ValidationResult(false, "ins_timeline_highlight(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineHighlight).\n Expected:\n" + _infoInsTimelineHighlight + "\n" + " Found:\n" + _existingInsTimelineHighlight)
        }
        // Reached only when all five tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
