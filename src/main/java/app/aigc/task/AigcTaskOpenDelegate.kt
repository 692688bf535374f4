package app.aigc.task

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import database.SqlExecutor
import dbutil.MigrationHelper
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase_Impl
import io.appmetrica.analytics.impl.zp_2
import schema.TableInfo

/**
 * Room open delegate for schema version 1 of ai_video_task_record. The first hash is the identity
 * hash, and it must equal the value written into room_master_table in createAllTables.
 */
class AigcTaskOpenDelegate(
    val database: AigcTaskDatabase_Impl
) : RoomOpenDelegate(1, "c7e4176f9321271d015d95899bf86a5b", "4ad78bc596c9ac96fcc4ba0c0add5506") {

    override fun createAllTables(db: SQLiteConnection) {
        // Column names, order, types, NOT NULL flags and DEFAULT values must match what
        // onValidateSchema expects exactly. Otherwise validation fails on open.
        SqlExecutor.execute("CREATE TABLE IF NOT EXISTS `ai_video_task_record` (`taskId` TEXT NOT NULL, `groupId` TEXT, `variations` INTEGER, `duration` INTEGER, `startFrame` TEXT NOT NULL, `endFrame` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `aspectRatio` TEXT NOT NULL, `resolution` TEXT, `taskType` INTEGER NOT NULL, `genVideoID` TEXT, `genVideoUrl` TEXT, `coverUrl` TEXT, `modelType` TEXT, `subModelType` TEXT, `templateType` TEXT, `localPath` TEXT, `prompt` TEXT NOT NULL, `status` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `startTrigger` TEXT, `styleId` TEXT, `failReason` TEXT, `from` TEXT, `restoreCount` INTEGER, `templateId` INTEGER, `templateItemId` INTEGER, `premiumPackCount` INTEGER NOT NULL, `templateUniqueId` TEXT, `commonParams` TEXT, `startImgLocalPath` TEXT, `endImgLocalPath` TEXT, `initialCreateTime` INTEGER NOT NULL DEFAULT 0, `isViewed` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`taskId`))", db)
        SqlExecutor.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db)
        // The fixed id 42 means INSERT OR REPLACE overwrites the single hash row instead of adding
        // a second one when tables are created again.
        SqlExecutor.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7e4176f9321271d015d95899bf86a5b')", db)

    }


    /**
     * Drops only the task table. room_master_table is left in place.
     */
    override fun dropAllTables(db: SQLiteConnection) {
        SqlExecutor.execute("DROP TABLE IF EXISTS `ai_video_task_record`", db)

    }


    override fun onCreate(db: SQLiteConnection) {

    }


    override fun onOpen(db: SQLiteConnection) {
        // This runs on every open, not only on first create, so each connection gets its
        // invalidation tracker set up.
        database.internalInitInvalidationTracker(db)
    }


    override fun onPostMigrate(db: SQLiteConnection) {

    }


    override fun onPreMigrate(db: SQLiteConnection) {
        // Runs before any migration step touches the tables.
        MigrationHelper.prepareMigration(db)
    }


    /**
     * Builds the expected table shape and compares it with what is on disk. A mismatch returns
     * false with an Expected/Found message rather than throwing here.
     */
    override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {

        // Column(primaryKeyPosition, name, type, defaultValue, notNull, createdFrom)
        val columns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Only taskId has primary key position 1, matching PRIMARY KEY(`taskId`). Every other
        // column uses 0.
        columns.put("taskId", TableInfo.Column(1, "taskId", "TEXT", null, true, 1))
        columns.put("groupId", TableInfo.Column(0, "groupId", "TEXT", null, false, 1))
        columns.put("variations", TableInfo.Column(0, "variations", "INTEGER", null, false, 1))
        columns.put("duration", TableInfo.Column(0, "duration", "INTEGER", null, false, 1))
        columns.put("startFrame", TableInfo.Column(0, "startFrame", "TEXT", null, true, 1))
        columns.put("endFrame", TableInfo.Column(0, "endFrame", "TEXT", null, true, 1))
        columns.put("createTime", TableInfo.Column(0, "createTime", "INTEGER", null, true, 1))
        columns.put("aspectRatio", TableInfo.Column(0, "aspectRatio", "TEXT", null, true, 1))
        columns.put("resolution", TableInfo.Column(0, "resolution", "TEXT", null, false, 1))
        columns.put("taskType", TableInfo.Column(0, "taskType", "INTEGER", null, true, 1))
        columns.put("genVideoID", TableInfo.Column(0, "genVideoID", "TEXT", null, false, 1))
        columns.put("genVideoUrl", TableInfo.Column(0, "genVideoUrl", "TEXT", null, false, 1))
        columns.put("coverUrl", TableInfo.Column(0, "coverUrl", "TEXT", null, false, 1))
        columns.put("modelType", TableInfo.Column(0, "modelType", "TEXT", null, false, 1))
        columns.put("subModelType", TableInfo.Column(0, "subModelType", "TEXT", null, false, 1))
        columns.put("templateType", TableInfo.Column(0, "templateType", "TEXT", null, false, 1))
        columns.put("localPath", TableInfo.Column(0, "localPath", "TEXT", null, false, 1))
        columns.put("prompt", TableInfo.Column(0, "prompt", "TEXT", null, true, 1))
        columns.put("status", TableInfo.Column(0, "status", "INTEGER", null, true, 1))
        columns.put("title", TableInfo.Column(0, "title", "TEXT", null, true, 1))
        columns.put("desc", TableInfo.Column(0, "desc", "TEXT", null, true, 1))
        columns.put("startTrigger", TableInfo.Column(0, "startTrigger", "TEXT", null, false, 1))
        columns.put("styleId", TableInfo.Column(0, "styleId", "TEXT", null, false, 1))
        columns.put("failReason", TableInfo.Column(0, "failReason", "TEXT", null, false, 1))
        columns.put("from", TableInfo.Column(0, "from", "TEXT", null, false, 1))
        columns.put("restoreCount", TableInfo.Column(0, "restoreCount", "INTEGER", null, false, 1))
        columns.put("templateId", TableInfo.Column(0, "templateId", "INTEGER", null, false, 1))
        columns.put("templateItemId", TableInfo.Column(0, "templateItemId", "INTEGER", null, false, 1))
        columns.put("premiumPackCount", TableInfo.Column(0, "premiumPackCount", "INTEGER", null, true, 1))
        columns.put("templateUniqueId", TableInfo.Column(0, "templateUniqueId", "TEXT", null, false, 1))
        columns.put("commonParams", TableInfo.Column(0, "commonParams", "TEXT", null, false, 1))
        columns.put("startImgLocalPath", TableInfo.Column(0, "startImgLocalPath", "TEXT", null, false, 1))
        columns.put("endImgLocalPath", TableInfo.Column(0, "endImgLocalPath", "TEXT", null, false, 1))
        // This default "0" must match DEFAULT 0 in the CREATE TABLE. Rows created without
        // initialCreateTime or isViewed then read back as 0.
        columns.put("initialCreateTime", TableInfo.Column(0, "initialCreateTime", "INTEGER", "0", true, 1))
        columns.put("isViewed", TableInfo.Column(0, "isViewed", "INTEGER", "0", true, 1))
        // The sets are empty because the table declares no foreign keys and no indices. An index
        // added on disk alone would make the table comparison fail.
        val foreignKeys: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val indices: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _info = TableInfo("ai_video_task_record", columns, foreignKeys, indices)
        val _existing = TableInfo.TableInfoReader.read("ai_video_task_record", db)
        return if (!_info.equals(_existing)) {
            RoomOpenDelegate.ValidationResult(false, zp_2.b("ai_video_task_record(selnevia.instagram.video.downloader.photo.aigc.data.local.AigcVideoTaskRecord).\n Expected:\n", _info, "\n Found:\n", _existing))
        } else RoomOpenDelegate.ValidationResult(true, null)
    }
}
