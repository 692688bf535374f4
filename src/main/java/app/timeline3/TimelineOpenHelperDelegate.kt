/*
 * Tells Room how to build, tear down and check the five timeline tables at schema version 7.
 * createAllTables and dropAllTables run raw SQL through FeedItemParser.execSql on the connection
 * Room hands in. onOpen then wires the database's invalidation tracker to that connection.
 * onValidateSchema describes each table column by column and compares it with what is on disk,
 * stopping at the first table that differs. The CREATE statements, the expected column maps here
 * and the ALTER TABLE migrations in this package must describe the same columns, or validation
 * fails after a fresh install or an upgrade.
 */
package app.timeline3

import androidx.room.RoomOpenDelegate
import app.ins.parse.FeedItemParser
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase_Impl
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection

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
     * Every statement uses IF NOT EXISTS, so running it against a database that already holds a
     * table leaves that table and its rows unchanged; no table declares indices or foreign keys,
     * which matches the empty sets used in onValidateSchema.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS `ins_timeline` (`timelineId` TEXT NOT NULL, `userUnique` TEXT NOT NULL, `type` INTEGER NOT NULL, `endCursor` TEXT, PRIMARY KEY(`timelineId`))", connection)
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS `ins_timeline_data` (`sourceUrl` TEXT NOT NULL, `timelineId` TEXT NOT NULL, `displayUrl` TEXT NOT NULL, `likes` INTEGER NOT NULL, `caption` TEXT, `modifyTime` INTEGER NOT NULL, `upUsername` TEXT, `mediaType` INTEGER NOT NULL, `insId` TEXT, `takenAtTimestamp` INTEGER NOT NULL, `thumbnailUrl` TEXT, PRIMARY KEY(`sourceUrl`))", connection)
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS `ins_timeline_node` (`url` TEXT NOT NULL, `dataSourceUrl` TEXT NOT NULL, `mediaType` INTEGER NOT NULL, `insId` TEXT, `displayUrl` TEXT, `thumbnailUrl` TEXT, PRIMARY KEY(`url`))", connection)
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS `ins_up_user` (`userName` TEXT NOT NULL, `userId` TEXT, `fullName` TEXT, `profilePicUrl` TEXT, `fansCount` INTEGER, PRIMARY KEY(`userName`))", connection)
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS `ins_timeline_highlight` (`highlightId` TEXT NOT NULL, `timelineId` TEXT NOT NULL, `highlightName` TEXT, `headUrl` TEXT, `upUsername` TEXT NOT NULL, PRIMARY KEY(`highlightId`))", connection)
        // room_master_table holds the identity hash that Room compares on open, and it is created
        // here alongside the data tables.
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
        // INSERT OR REPLACE on the fixed id keeps a single row, and the stored hash is the same
        // string passed to the constructor as the identity hash, so the two must change together.
        FeedItemParser.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42f0c252a4a7a991781f37db072f2666')", connection)
    }

    /**
     * Drops only the five data tables; room_master_table stays, and its hash row is rewritten when
     * createAllTables runs again.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        FeedItemParser.execSql("DROP TABLE IF EXISTS `ins_timeline`", connection)
        FeedItemParser.execSql("DROP TABLE IF EXISTS `ins_timeline_data`", connection)
        FeedItemParser.execSql("DROP TABLE IF EXISTS `ins_timeline_node`", connection)
        FeedItemParser.execSql("DROP TABLE IF EXISTS `ins_up_user`", connection)
        FeedItemParser.execSql("DROP TABLE IF EXISTS `ins_timeline_highlight`", connection)
    }

    override fun onCreate(connection: SQLiteConnection) = Unit

    /**
     * Runs on every open, so the database's invalidation tracker is initialised with each
     * connection Room opens.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) = Unit

    /**
     * Returns ValidationResult(true, null) only when all five tables match. The first mismatch
     * returns false with a message naming the table, its entity class and the expected and found
     * descriptions, and later tables are not read.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsInsTimeline: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The Column arguments are name, declared type, not-null flag, primary key position (1 for
        // the single key column, 0 for the others), default value and origin; no column here has a
        // default.
        _columnsInsTimeline["timelineId"] = TableInfo.Column("timelineId", "TEXT", true, 1, null, 1)
        _columnsInsTimeline["userUnique"] = TableInfo.Column("userUnique", "TEXT", true, 0, null, 1)
        _columnsInsTimeline["type"] = TableInfo.Column("type", "INTEGER", true, 0, null, 1)
        _columnsInsTimeline["endCursor"] = TableInfo.Column("endCursor", "TEXT", false, 0, null, 1)
        // The two empty sets mean the table is expected to have no foreign keys and no indices.
        val _infoInsTimeline: TableInfo = TableInfo("ins_timeline", _columnsInsTimeline, LinkedHashSet(), LinkedHashSet())
        // TableInfo.read builds the same kind of description from the live database, so the
        // comparison is between the declared schema and what is on disk.
        val _existingInsTimeline: TableInfo = TableInfo.read(connection, "ins_timeline")
        if (!_infoInsTimeline.equals(_existingInsTimeline)) {
            return RoomOpenDelegate.ValidationResult(false, "ins_timeline(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimeline).\n Expected:\n" + _infoInsTimeline + "\n" + " Found:\n" + _existingInsTimeline)
        }
        val _columnsInsTimelineData: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsInsTimelineData["sourceUrl"] = TableInfo.Column("sourceUrl", "TEXT", true, 1, null, 1)
        _columnsInsTimelineData["timelineId"] = TableInfo.Column("timelineId", "TEXT", true, 0, null, 1)
        // displayUrl is NOT NULL in this table but nullable in ins_timeline_node;
        // AddThumbnailUrlMigration only adds the node column, so validating an older database
        // relies on this one already being there.
        _columnsInsTimelineData["displayUrl"] = TableInfo.Column("displayUrl", "TEXT", true, 0, null, 1)
        _columnsInsTimelineData["likes"] = TableInfo.Column("likes", "INTEGER", true, 0, null, 1)
        _columnsInsTimelineData["caption"] = TableInfo.Column("caption", "TEXT", false, 0, null, 1)
        _columnsInsTimelineData["modifyTime"] = TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1)
        _columnsInsTimelineData["upUsername"] = TableInfo.Column("upUsername", "TEXT", false, 0, null, 1)
        _columnsInsTimelineData["mediaType"] = TableInfo.Column("mediaType", "INTEGER", true, 0, null, 1)
        _columnsInsTimelineData["insId"] = TableInfo.Column("insId", "TEXT", false, 0, null, 1)
        _columnsInsTimelineData["takenAtTimestamp"] = TableInfo.Column("takenAtTimestamp", "INTEGER", true, 0, null, 1)
        // thumbnailUrl is nullable, matching the DEFAULT NULL column that AddThumbnailUrlMigration
        // adds.
        _columnsInsTimelineData["thumbnailUrl"] = TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1)
        val _infoInsTimelineData: TableInfo = TableInfo("ins_timeline_data", _columnsInsTimelineData, LinkedHashSet(), LinkedHashSet())
        val _existingInsTimelineData: TableInfo = TableInfo.read(connection, "ins_timeline_data")
        if (!_infoInsTimelineData.equals(_existingInsTimelineData)) {
            return RoomOpenDelegate.ValidationResult(false, "ins_timeline_data(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineData).\n Expected:\n" + _infoInsTimelineData + "\n" + " Found:\n" + _existingInsTimelineData)
        }
        val _columnsInsTimelineNode: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsInsTimelineNode["url"] = TableInfo.Column("url", "TEXT", true, 1, null, 1)
        _columnsInsTimelineNode["dataSourceUrl"] = TableInfo.Column("dataSourceUrl", "TEXT", true, 0, null, 1)
        _columnsInsTimelineNode["mediaType"] = TableInfo.Column("mediaType", "INTEGER", true, 0, null, 1)
        _columnsInsTimelineNode["insId"] = TableInfo.Column("insId", "TEXT", false, 0, null, 1)
        // Both URL columns of nodes are nullable, the same as the columns that
        // AddThumbnailUrlMigration adds.
        _columnsInsTimelineNode["displayUrl"] = TableInfo.Column("displayUrl", "TEXT", false, 0, null, 1)
        _columnsInsTimelineNode["thumbnailUrl"] = TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1)
        val _infoInsTimelineNode: TableInfo = TableInfo("ins_timeline_node", _columnsInsTimelineNode, LinkedHashSet(), LinkedHashSet())
        val _existingInsTimelineNode: TableInfo = TableInfo.read(connection, "ins_timeline_node")
        if (!_infoInsTimelineNode.equals(_existingInsTimelineNode)) {
            return RoomOpenDelegate.ValidationResult(false, "ins_timeline_node(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode).\n Expected:\n" + _infoInsTimelineNode + "\n" + " Found:\n" + _existingInsTimelineNode)
        }
        val _columnsInsUpUser: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsInsUpUser["userName"] = TableInfo.Column("userName", "TEXT", true, 1, null, 1)
        _columnsInsUpUser["userId"] = TableInfo.Column("userId", "TEXT", false, 0, null, 1)
        _columnsInsUpUser["fullName"] = TableInfo.Column("fullName", "TEXT", false, 0, null, 1)
        _columnsInsUpUser["profilePicUrl"] = TableInfo.Column("profilePicUrl", "TEXT", false, 0, null, 1)
        // fansCount is a nullable INTEGER, the column that AddFansCountMigration appends with
        // DEFAULT NULL.
        _columnsInsUpUser["fansCount"] = TableInfo.Column("fansCount", "INTEGER", false, 0, null, 1)
        val _infoInsUpUser: TableInfo = TableInfo("ins_up_user", _columnsInsUpUser, LinkedHashSet(), LinkedHashSet())
        val _existingInsUpUser: TableInfo = TableInfo.read(connection, "ins_up_user")
        // Example: a database upgraded without AddFansCountMigration has four ins_up_user columns
        // against the five expected, so the first three tables pass and the method returns false
        // here.
        if (!_infoInsUpUser.equals(_existingInsUpUser)) {
            return RoomOpenDelegate.ValidationResult(false, "ins_up_user(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsUpUser).\n Expected:\n" + _infoInsUpUser + "\n" + " Found:\n" + _existingInsUpUser)
        }
        val _columnsInsTimelineHighlight: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsInsTimelineHighlight["highlightId"] = TableInfo.Column("highlightId", "TEXT", true, 1, null, 1)
        _columnsInsTimelineHighlight["timelineId"] = TableInfo.Column("timelineId", "TEXT", true, 0, null, 1)
        _columnsInsTimelineHighlight["highlightName"] = TableInfo.Column("highlightName", "TEXT", false, 0, null, 1)
        _columnsInsTimelineHighlight["headUrl"] = TableInfo.Column("headUrl", "TEXT", false, 0, null, 1)
        // upUsername is NOT NULL here, while the column of the same name in ins_timeline_data
        // allows null.
        _columnsInsTimelineHighlight["upUsername"] = TableInfo.Column("upUsername", "TEXT", true, 0, null, 1)
        val _infoInsTimelineHighlight: TableInfo = TableInfo("ins_timeline_highlight", _columnsInsTimelineHighlight, LinkedHashSet(), LinkedHashSet())
        val _existingInsTimelineHighlight: TableInfo = TableInfo.read(connection, "ins_timeline_highlight")
        if (!_infoInsTimelineHighlight.equals(_existingInsTimelineHighlight)) {
            return RoomOpenDelegate.ValidationResult(false, "ins_timeline_highlight(selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineHighlight).\n Expected:\n" + _infoInsTimelineHighlight + "\n" + " Found:\n" + _existingInsTimelineHighlight)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
