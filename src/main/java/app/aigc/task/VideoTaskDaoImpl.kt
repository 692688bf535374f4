/*
 * Stores and reads AigcVideoTaskRecord rows in the ai_video_task_record table through a
 * RoomDatabase. Inserts, updates and deletes go through three statement adapters held as fields.
 * The insert, update and delete actions each receive this DAO and call its adapter on the
 * connection Room supplies. One-shot calls go through performBlocking, which blocks the caller
 * until the action returns. The observe methods instead hand a query to createFlow, which runs it
 * again and emits a new list each time the table is marked changed. markViewed is the one write
 * that prepares its own SQL inline.
 */
package app.aigc.task

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import app.compose.SharedPoolHolder
import androidx.room.util.performBlocking
import kotlinx.coroutines.flow.Flow as QueryFlow
import androidx.room.coroutines.createFlow
import app.aigc.task.PendingTaskQuery as ListQueryLambda
import bk.PendingTaskQuery
import bk.ActiveTaskQuery

/**
 * Reads pass true as the second argument to performBlocking and writes pass false. New
 * methods should follow the same split. The insert, update and delete actions reach this class's
 * adapters through the dao they hold.
 */
class VideoTaskDaoImpl(
    val __db: RoomDatabase,
) : AigcTaskDao {
    /**
     * The column list fixes the placeholder positions, so bind must set index n to the nth listed
     * column, 35 in all. OR REPLACE means a row that clashes with an existing one on a primary key
     * or unique constraint replaces it instead of failing.
     */
    val insertAdapter = object : EntityInsertAdapter<AigcVideoTaskRecord>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `ai_video_task_record` (`taskId`,`groupId`,`variations`,`duration`,`startFrame`,`endFrame`,`createTime`,`aspectRatio`,`resolution`,`taskType`,`genVideoID`,`genVideoUrl`,`coverUrl`,`modelType`,`subModelType`,`templateType`,`localPath`,`prompt`,`status`,`title`,`desc`,`startTrigger`,`styleId`,`failReason`,`from`,`restoreCount`,`templateId`,`templateItemId`,`premiumPackCount`,`templateUniqueId`,`commonParams`,`startImgLocalPath`,`endImgLocalPath`,`initialCreateTime`,`isViewed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Each nullable property is copied to a local, then bound as NULL or as its value. For
        // example, a null groupId binds NULL at 2, while "g1" binds text "g1" at 2.
        override fun bind(statement: SQLiteStatement, entity: AigcVideoTaskRecord) {
            statement.bindText(1, entity.taskId)
            val _tmpGroupId = entity.groupId
            if (_tmpGroupId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpGroupId)
            }
            val _tmpVariations = entity.variations
            if (_tmpVariations == null) {
                statement.bindNull(3)
            } else {
                // Int fields widen to Long for bindLong without loss. Readers narrow them back
                // with toInt.
                statement.bindLong(3, _tmpVariations.toLong())
            }
            val _tmpDuration = entity.duration
            if (_tmpDuration == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, _tmpDuration.toLong())
            }
            statement.bindText(5, entity.startFrame)
            statement.bindText(6, entity.endFrame)
            statement.bindLong(7, entity.createTime)
            statement.bindText(8, entity.aspectRatio)
            val _tmpResolution = entity.resolution
            if (_tmpResolution == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpResolution)
            }
            statement.bindLong(10, entity.taskType.toLong())
            val _tmpGenVideoID = entity.genVideoID
            if (_tmpGenVideoID == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpGenVideoID)
            }
            val _tmpGenVideoUrl = entity.genVideoUrl
            if (_tmpGenVideoUrl == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpGenVideoUrl)
            }
            val _tmpCoverUrl = entity.coverUrl
            if (_tmpCoverUrl == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpCoverUrl)
            }
            val _tmpModelType = entity.modelType
            if (_tmpModelType == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpModelType)
            }
            val _tmpSubModelType = entity.subModelType
            if (_tmpSubModelType == null) {
                statement.bindNull(15)
            } else {
                statement.bindText(15, _tmpSubModelType)
            }
            val _tmpTemplateType = entity.templateType
            if (_tmpTemplateType == null) {
                statement.bindNull(16)
            } else {
                statement.bindText(16, _tmpTemplateType)
            }
            val _tmpLocalPath = entity.localPath
            if (_tmpLocalPath == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, _tmpLocalPath)
            }
            statement.bindText(18, entity.prompt)
            statement.bindLong(19, entity.status.toLong())
            statement.bindText(20, entity.title)
            statement.bindText(21, entity.desc)
            val _tmpStartTrigger = entity.startTrigger
            if (_tmpStartTrigger == null) {
                statement.bindNull(22)
            } else {
                statement.bindText(22, _tmpStartTrigger)
            }
            val _tmpStyleId = entity.styleId
            if (_tmpStyleId == null) {
                statement.bindNull(23)
            } else {
                statement.bindText(23, _tmpStyleId)
            }
            val _tmpFailReason = entity.failReason
            if (_tmpFailReason == null) {
                statement.bindNull(24)
            } else {
                statement.bindText(24, _tmpFailReason)
            }
            val _tmpFrom = entity.from
            if (_tmpFrom == null) {
                statement.bindNull(25)
            } else {
                statement.bindText(25, _tmpFrom)
            }
            val _tmpRestoreCount = entity.restoreCount
            if (_tmpRestoreCount == null) {
                statement.bindNull(26)
            } else {
                statement.bindLong(26, _tmpRestoreCount.toLong())
            }
            val _tmpTemplateId = entity.templateId
            if (_tmpTemplateId == null) {
                statement.bindNull(27)
            } else {
                // templateId is already a Long, so it is bound with no conversion.
                statement.bindLong(27, _tmpTemplateId)
            }
            val _tmpTemplateItemId = entity.templateItemId
            if (_tmpTemplateItemId == null) {
                statement.bindNull(28)
            } else {
                statement.bindLong(28, _tmpTemplateItemId.toLong())
            }
            statement.bindLong(29, entity.premiumPackCount.toLong())
            val _tmpTemplateUniqueId = entity.templateUniqueId
            if (_tmpTemplateUniqueId == null) {
                statement.bindNull(30)
            } else {
                statement.bindText(30, _tmpTemplateUniqueId)
            }
            val _tmpCommonParams = entity.commonParams
            if (_tmpCommonParams == null) {
                statement.bindNull(31)
            } else {
                statement.bindText(31, _tmpCommonParams)
            }
            val _tmpStartImgLocalPath = entity.startImgLocalPath
            if (_tmpStartImgLocalPath == null) {
                statement.bindNull(32)
            } else {
                statement.bindText(32, _tmpStartImgLocalPath)
            }
            val _tmpEndImgLocalPath = entity.endImgLocalPath
            if (_tmpEndImgLocalPath == null) {
                statement.bindNull(33)
            } else {
                statement.bindText(33, _tmpEndImgLocalPath)
            }
            statement.bindLong(34, entity.initialCreateTime)
            // The Boolean is stored as 1 or 0, and readers treat any nonzero value as true.
            statement.bindLong(35, if (entity.isViewed) 1L else 0L)
        }
    }

    /**
     * Matches on taskId alone, so the other fields of the passed record are ignored. A taskId with
     * no row deletes nothing and raises no error.
     */
    val deleteAdapter = object : EntityDeleteOrUpdateAdapter<AigcVideoTaskRecord>() {
        override fun createQuery(): String = "DELETE FROM `ai_video_task_record` WHERE `taskId` = ?"

        override fun bind(statement: SQLiteStatement, entity: AigcVideoTaskRecord) {
            statement.bindText(1, entity.taskId)
        }
    }

    /**
     * Writes all 35 columns, so a field left null in the record overwrites the stored value with
     * NULL. OR ABORT makes a constraint violation fail this statement and undo its changes.
     */
    val updateAdapter = object : EntityDeleteOrUpdateAdapter<AigcVideoTaskRecord>() {
        override fun createQuery(): String = "UPDATE OR ABORT `ai_video_task_record` SET `taskId` = ?,`groupId` = ?,`variations` = ?,`duration` = ?,`startFrame` = ?,`endFrame` = ?,`createTime` = ?,`aspectRatio` = ?,`resolution` = ?,`taskType` = ?,`genVideoID` = ?,`genVideoUrl` = ?,`coverUrl` = ?,`modelType` = ?,`subModelType` = ?,`templateType` = ?,`localPath` = ?,`prompt` = ?,`status` = ?,`title` = ?,`desc` = ?,`startTrigger` = ?,`styleId` = ?,`failReason` = ?,`from` = ?,`restoreCount` = ?,`templateId` = ?,`templateItemId` = ?,`premiumPackCount` = ?,`templateUniqueId` = ?,`commonParams` = ?,`startImgLocalPath` = ?,`endImgLocalPath` = ?,`initialCreateTime` = ?,`isViewed` = ? WHERE `taskId` = ?"

        override fun bind(statement: SQLiteStatement, entity: AigcVideoTaskRecord) {
            // Index 1 and index 36 both take entity.taskId, so taskId is rewritten to its own
            // value and cannot be changed here. A record with taskId "t1" runs SET taskId='t1' …
            // WHERE taskId='t1'. If no "t1" row exists, zero rows change.
            statement.bindText(1, entity.taskId)
            val _tmpGroupId = entity.groupId
            if (_tmpGroupId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpGroupId)
            }
            val _tmpVariations = entity.variations
            if (_tmpVariations == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, _tmpVariations.toLong())
            }
            val _tmpDuration = entity.duration
            if (_tmpDuration == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, _tmpDuration.toLong())
            }
            statement.bindText(5, entity.startFrame)
            statement.bindText(6, entity.endFrame)
            statement.bindLong(7, entity.createTime)
            statement.bindText(8, entity.aspectRatio)
            val _tmpResolution = entity.resolution
            if (_tmpResolution == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpResolution)
            }
            statement.bindLong(10, entity.taskType.toLong())
            val _tmpGenVideoID = entity.genVideoID
            if (_tmpGenVideoID == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpGenVideoID)
            }
            val _tmpGenVideoUrl = entity.genVideoUrl
            if (_tmpGenVideoUrl == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpGenVideoUrl)
            }
            val _tmpCoverUrl = entity.coverUrl
            if (_tmpCoverUrl == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpCoverUrl)
            }
            val _tmpModelType = entity.modelType
            if (_tmpModelType == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpModelType)
            }
            val _tmpSubModelType = entity.subModelType
            if (_tmpSubModelType == null) {
                statement.bindNull(15)
            } else {
                statement.bindText(15, _tmpSubModelType)
            }
            val _tmpTemplateType = entity.templateType
            if (_tmpTemplateType == null) {
                statement.bindNull(16)
            } else {
                statement.bindText(16, _tmpTemplateType)
            }
            val _tmpLocalPath = entity.localPath
            if (_tmpLocalPath == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, _tmpLocalPath)
            }
            statement.bindText(18, entity.prompt)
            statement.bindLong(19, entity.status.toLong())
            statement.bindText(20, entity.title)
            statement.bindText(21, entity.desc)
            val _tmpStartTrigger = entity.startTrigger
            if (_tmpStartTrigger == null) {
                statement.bindNull(22)
            } else {
                statement.bindText(22, _tmpStartTrigger)
            }
            val _tmpStyleId = entity.styleId
            if (_tmpStyleId == null) {
                statement.bindNull(23)
            } else {
                statement.bindText(23, _tmpStyleId)
            }
            val _tmpFailReason = entity.failReason
            if (_tmpFailReason == null) {
                statement.bindNull(24)
            } else {
                statement.bindText(24, _tmpFailReason)
            }
            val _tmpFrom = entity.from
            if (_tmpFrom == null) {
                statement.bindNull(25)
            } else {
                statement.bindText(25, _tmpFrom)
            }
            val _tmpRestoreCount = entity.restoreCount
            if (_tmpRestoreCount == null) {
                statement.bindNull(26)
            } else {
                statement.bindLong(26, _tmpRestoreCount.toLong())
            }
            val _tmpTemplateId = entity.templateId
            if (_tmpTemplateId == null) {
                statement.bindNull(27)
            } else {
                statement.bindLong(27, _tmpTemplateId)
            }
            val _tmpTemplateItemId = entity.templateItemId
            if (_tmpTemplateItemId == null) {
                statement.bindNull(28)
            } else {
                statement.bindLong(28, _tmpTemplateItemId.toLong())
            }
            statement.bindLong(29, entity.premiumPackCount.toLong())
            val _tmpTemplateUniqueId = entity.templateUniqueId
            if (_tmpTemplateUniqueId == null) {
                statement.bindNull(30)
            } else {
                statement.bindText(30, _tmpTemplateUniqueId)
            }
            val _tmpCommonParams = entity.commonParams
            if (_tmpCommonParams == null) {
                statement.bindNull(31)
            } else {
                statement.bindText(31, _tmpCommonParams)
            }
            val _tmpStartImgLocalPath = entity.startImgLocalPath
            if (_tmpStartImgLocalPath == null) {
                statement.bindNull(32)
            } else {
                statement.bindText(32, _tmpStartImgLocalPath)
            }
            val _tmpEndImgLocalPath = entity.endImgLocalPath
            if (_tmpEndImgLocalPath == null) {
                statement.bindNull(33)
            } else {
                statement.bindText(33, _tmpEndImgLocalPath)
            }
            statement.bindLong(34, entity.initialCreateTime)
            statement.bindLong(35, if (entity.isViewed) 1L else 0L)
            statement.bindText(36, entity.taskId)
        }
    }

    /**
     * The true argument is createFlow's inTransaction flag. The array names the table whose
     * changes trigger another run of TaskListQuery and a new emission.
     */
    override fun observeAllTasks(): QueryFlow<List<AigcVideoTaskRecord>> {
        val _query = TaskListQuery()
        return createFlow(
            __db,
            true,
            arrayOf("ai_video_task_record"),
            _query,
        )
    }

    override fun observeUnfinishedTasks(): QueryFlow<List<AigcVideoTaskRecord>> {
        // PendingTaskQuery here resolves to the bk import, because the app.aigc.task class of that
        // name is imported only under the alias ListQueryLambda.
        val _query = PendingTaskQuery(1)
        // The cast to a connection function is not checked at compile time. An object that is not
        // such a function fails at runtime with ClassCastException.
        return createFlow(
            __db,
            true,
            arrayOf("ai_video_task_record"),
            _query as (androidx.sqlite.SQLiteConnection) -> List<AigcVideoTaskRecord>,
        )
    }

    override fun observePendingTasks(): QueryFlow<List<AigcVideoTaskRecord>> {
        // Emits the status -1 rows, oldest first, and emits a fresh list after each write to the
        // table.
        val _query = PendingTasksQuery()
        return createFlow(
            __db,
            true,
            arrayOf("ai_video_task_record"),
            _query,
        )
    }

    override fun observeFinishedTasks(): QueryFlow<List<AigcVideoTaskRecord>> {
        val _query = ActiveTaskQuery(1)
        return createFlow(
            __db,
            true,
            arrayOf("ai_video_task_record"),
            _query as (androidx.sqlite.SQLiteConnection) -> List<AigcVideoTaskRecord>,
        )
    }

    override fun deleteTask(entity: AigcVideoTaskRecord?) {
        val _connection = __db
        val _action = DeleteTaskAction(this, entity)
        // The arguments are false for read-only and true for in-transaction, so a failing delete
        // is rolled back. A null entity is passed through to Room's adapter, which skips it.
        performBlocking(_connection, false, true, _action)
    }

    override fun getAllTasks(): List<AigcVideoTaskRecord> {
        val _connection = __db
        // performBlocking returns the action's result typed generically, and the cast narrows it
        // to the list type.
        val _action = TaskQueryLambda(0)
        return performBlocking(_connection, true, true, _action) as List<AigcVideoTaskRecord>
    }

    override fun getTaskById(taskId: String): AigcVideoTaskRecord? {
        val _connection = __db
        val _action = TaskByIdQuery(taskId)
        // The only call here made outside a transaction (third argument false). The nullable cast
        // lets a missing task come back as null.
        return performBlocking(_connection, true, false, _action) as AigcVideoTaskRecord?
    }

    override fun updateTask(record: AigcVideoTaskRecord) {
        val _connection = __db
        // record is non-null here, though UpdateTaskAction also accepts null.
        val _action = UpdateTaskAction(this, record)
        performBlocking(_connection, false, true, _action)
    }

    override fun insertTask(entity: AigcVideoTaskRecord?) {
        val _connection = __db
        val _action = InsertTaskAction(this, entity)
        // Because the adapter uses INSERT OR REPLACE, inserting a record whose taskId already
        // exists overwrites that row.
        performBlocking(_connection, false, true, _action)
    }

    override fun deleteTaskById(taskId: String) {
        val _connection = __db
        // No record is built here: only the id goes to SharedPoolHolder, which runs as a write
        // inside a transaction.
        val _action = SharedPoolHolder(taskId, 1)
        performBlocking(_connection, false, true, _action)
    }

    override fun markViewed(taskId: String) {
        val _connection = __db
        // false marks the block as a write and true runs it in a transaction.
        performBlocking(_connection, false, true) { connection: androidx.sqlite.SQLiteConnection ->
            connection.prepare("UPDATE `ai_video_task_record` SET `isViewed` = 1 WHERE `taskId` = ?").use { statement ->
                statement.bindText(1, taskId)
                // step runs the UPDATE, and use closes the statement even if step throws. An
                // unknown taskId changes nothing and raises no error. Repeating the call leaves
                // isViewed at 1.
                statement.step()
            }
        }
    }

    override fun getPendingTasks(): List<AigcVideoTaskRecord> {
        val _connection = __db
        // ListQueryLambda is the aliased app.aigc.task.PendingTaskQuery, not the bk class of that
        // name used by observeUnfinishedTasks.
        val _action = ListQueryLambda()
        return performBlocking(_connection, true, true, _action) as List<AigcVideoTaskRecord>
    }
}
