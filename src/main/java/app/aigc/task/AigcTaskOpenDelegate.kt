/*
 * Tells Room how to create, open, migrate and verify the single table that holds task rows, at
 * schema version 1. createAllTables builds ai_video_task_record and stores the schema hash. onOpen
 * hooks the connection to the invalidation tracker, and onPreMigrate clears FTS sync triggers
 * before migrations. onValidateSchema compares the live table against a hand-listed description of
 * all 35 columns. The CREATE statement and the column map must agree exactly, or validation
 * reports a mismatch.
 */
package app.aigc.task

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.util.dropFtsSyncTriggers
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase_Impl
import androidx.room.util.TableInfo

/**
 * The second constructor argument is the same identity hash that createAllTables writes into
 * room_master_table, so a freshly created database carries the hash this delegate expects.
 */
class AigcTaskOpenDelegate(
    val database: AigcTaskDatabase_Impl
) : RoomOpenDelegate(1, "c7e4176f9321271d015d95899bf86a5b", "4a371596bc5c0d625a918d463c54de9e") {

    override fun createAllTables(db: SQLiteConnection) {
        // `from` and `desc` are quoted because both are SQL keywords. DEFAULT 0 on
        // initialCreateTime and isViewed lets rows inserted without those columns still satisfy
        // NOT NULL. IF NOT EXISTS makes a repeat call leave an existing table alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ai_video_task_record` (`taskId` TEXT NOT NULL, `groupId` TEXT, `variations` INTEGER, `duration` INTEGER, `startFrame` TEXT NOT NULL, `endFrame` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `aspectRatio` TEXT NOT NULL, `resolution` TEXT, `taskType` INTEGER NOT NULL, `genVideoID` TEXT, `genVideoUrl` TEXT, `coverUrl` TEXT, `modelType` TEXT, `subModelType` TEXT, `templateType` TEXT, `localPath` TEXT, `prompt` TEXT NOT NULL, `status` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `startTrigger` TEXT, `styleId` TEXT, `failReason` TEXT, `from` TEXT, `restoreCount` INTEGER, `templateId` INTEGER, `templateItemId` INTEGER, `premiumPackCount` INTEGER NOT NULL, `templateUniqueId` TEXT, `commonParams` TEXT, `startImgLocalPath` TEXT, `endImgLocalPath` TEXT, `initialCreateTime` INTEGER NOT NULL DEFAULT 0, `isViewed` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`taskId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, overwriting any earlier hash
        // instead of adding a second.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7e4176f9321271d015d95899bf86a5b')")

    }


    override fun dropAllTables(db: SQLiteConnection) {
        // Only the task table is dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `ai_video_task_record`")

    }


    override fun onCreate(db: SQLiteConnection) {

    }


    override fun onOpen(db: SQLiteConnection) {
        // Registers the opened connection with the database's invalidation tracker, which Room
        // uses to learn when writes to the table should re-run observed queries.
        database.initInvalidationTracker(db)
    }


    override fun onPostMigrate(db: SQLiteConnection) {

    }


    override fun onPreMigrate(db: SQLiteConnection) {
        // Room's helper removes any FTS sync triggers before migrations run.
        dropFtsSyncTriggers(db)
    }


    /**
     * Builds the expected TableInfo, reads the real one from the connection, and on mismatch
     * returns both dumps so the differing column can be spotted.
     */
    override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {

        // Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
        val columns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // taskId alone has primary key position 1; every other column uses 0, which means it is
        // not part of the key.
        columns.put("taskId", TableInfo.Column("taskId", "TEXT", true, 1, null, 1))
        columns.put("groupId", TableInfo.Column("groupId", "TEXT", false, 0, null, 1))
        columns.put("variations", TableInfo.Column("variations", "INTEGER", false, 0, null, 1))
        columns.put("duration", TableInfo.Column("duration", "INTEGER", false, 0, null, 1))
        columns.put("startFrame", TableInfo.Column("startFrame", "TEXT", true, 0, null, 1))
        columns.put("endFrame", TableInfo.Column("endFrame", "TEXT", true, 0, null, 1))
        columns.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, 1))
        columns.put("aspectRatio", TableInfo.Column("aspectRatio", "TEXT", true, 0, null, 1))
        columns.put("resolution", TableInfo.Column("resolution", "TEXT", false, 0, null, 1))
        columns.put("taskType", TableInfo.Column("taskType", "INTEGER", true, 0, null, 1))
        columns.put("genVideoID", TableInfo.Column("genVideoID", "TEXT", false, 0, null, 1))
        columns.put("genVideoUrl", TableInfo.Column("genVideoUrl", "TEXT", false, 0, null, 1))
        columns.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", false, 0, null, 1))
        columns.put("modelType", TableInfo.Column("modelType", "TEXT", false, 0, null, 1))
        columns.put("subModelType", TableInfo.Column("subModelType", "TEXT", false, 0, null, 1))
        columns.put("templateType", TableInfo.Column("templateType", "TEXT", false, 0, null, 1))
        columns.put("localPath", TableInfo.Column("localPath", "TEXT", false, 0, null, 1))
        columns.put("prompt", TableInfo.Column("prompt", "TEXT", true, 0, null, 1))
        columns.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
        columns.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        columns.put("desc", TableInfo.Column("desc", "TEXT", true, 0, null, 1))
        columns.put("startTrigger", TableInfo.Column("startTrigger", "TEXT", false, 0, null, 1))
        columns.put("styleId", TableInfo.Column("styleId", "TEXT", false, 0, null, 1))
        columns.put("failReason", TableInfo.Column("failReason", "TEXT", false, 0, null, 1))
        columns.put("from", TableInfo.Column("from", "TEXT", false, 0, null, 1))
        columns.put("restoreCount", TableInfo.Column("restoreCount", "INTEGER", false, 0, null, 1))
        columns.put("templateId", TableInfo.Column("templateId", "INTEGER", false, 0, null, 1))
        columns.put("templateItemId", TableInfo.Column("templateItemId", "INTEGER", false, 0, null, 1))
        columns.put("premiumPackCount", TableInfo.Column("premiumPackCount", "INTEGER", true, 0, null, 1))
        columns.put("templateUniqueId", TableInfo.Column("templateUniqueId", "TEXT", false, 0, null, 1))
        columns.put("commonParams", TableInfo.Column("commonParams", "TEXT", false, 0, null, 1))
        columns.put("startImgLocalPath", TableInfo.Column("startImgLocalPath", "TEXT", false, 0, null, 1))
        columns.put("endImgLocalPath", TableInfo.Column("endImgLocalPath", "TEXT", false, 0, null, 1))
        // The expected default is the text "0", mirroring DEFAULT 0 in createAllTables. These two
        // columns are the only ones declared with a default.
        columns.put("initialCreateTime", TableInfo.Column("initialCreateTime", "INTEGER", true, 0, "0", 1))
        columns.put("isViewed", TableInfo.Column("isViewed", "INTEGER", true, 0, "0", 1))
        // Both sets stay empty, since the table is expected to have no foreign keys or indices.
        val foreignKeys: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val indices: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _info = TableInfo("ai_video_task_record", columns, foreignKeys, indices)
        // TableInfo.read inspects the table as it actually exists through this connection.
        val _existing = TableInfo.read(db, "ai_video_task_record")
        // A table missing isViewed, for example, reads back with 34 columns, compares unequal and
        // takes the failing branch with the message built below.
        return if (!_info.equals(_existing)) {
            RoomOpenDelegate.ValidationResult(false, "ai_video_task_record(selnevia.instagram.video.downloader.photo.aigc.data.local.AigcVideoTaskRecord).\n Expected:\n" + _info + "\n Found:\n" + _existing)
        } else RoomOpenDelegate.ValidationResult(true, null)
    }
}
