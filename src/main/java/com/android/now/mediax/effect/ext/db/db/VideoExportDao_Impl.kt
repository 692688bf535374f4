/*
 * Runs the export history's SQL on the Room database. Inserts bind a record's five fields into an
 * insert-or-replace statement, and the observed query maps every row back to a record and runs
 * again when the table changes. Delete removes a row by its taskId. Each statement is prepared on
 * the connection Room lends and closed in a finally block.
 */
package com.android.now.mediax.effect.ext.db.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import video.export.VideoExportRecord

@Suppress("ktlint:standard:class-naming")
class VideoExportDao_Impl(
    private val __db: RoomDatabase,
) : VideoExportDao {
    /**
     * INSERT OR REPLACE on the taskId primary key is what makes a second insert of the same taskId
     * overwrite the first row.
     */
    private val __insertAdapterOfVideoExportRecord: EntityInsertAdapter<VideoExportRecord> =
        object : EntityInsertAdapter<VideoExportRecord>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `video_export_record` (`taskId`,`inputUri`,`savedUri`,`createAt`,`needCredits`) VALUES (?,?,?,?,?)"

            // Indexes are 1-based and follow the query's column list: taskId, inputUri, savedUri,
            // createAt, needCredits; a null savedUri must go through bindNull.
            override fun bind(statement: SQLiteStatement, entity: VideoExportRecord) {
                statement.bindText(1, entity.taskId)
                statement.bindText(2, entity.inputUri)
                val savedUri = entity.savedUri
                if (savedUri == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, savedUri)
                }
                statement.bindLong(4, entity.createAt)
                statement.bindLong(5, entity.needCredits.toLong())
            }
        }

    /**
     * Runs as a write (not read-only) inside a transaction.
     */
    override suspend fun insert(record: VideoExportRecord): Unit = performSuspending(__db, false, true) { connection ->
        __insertAdapterOfVideoExportRecord.insert(connection, record)
    }

    override fun observeExports(): Flow<List<VideoExportRecord>> {
        val sql = "SELECT * FROM video_export_record ORDER BY createAt DESC"
        // Naming the table lets Room run this block again and emit a new list after each write to
        // video_export_record; an empty table emits an empty list.
        return createFlow(__db, false, arrayOf("video_export_record")) { connection ->
            val stmt: SQLiteStatement = connection.prepare(sql)
            try {
                // Columns are found by name once per query, so a missing column throws instead of
                // reading a wrong index.
                val taskIdIndex = getColumnIndexOrThrow(stmt, "taskId")
                val inputUriIndex = getColumnIndexOrThrow(stmt, "inputUri")
                val savedUriIndex = getColumnIndexOrThrow(stmt, "savedUri")
                val createAtIndex = getColumnIndexOrThrow(stmt, "createAt")
                val needCreditsIndex = getColumnIndexOrThrow(stmt, "needCredits")
                val result = mutableListOf<VideoExportRecord>()
                while (stmt.step()) {
                    val savedUri = if (stmt.isNull(savedUriIndex)) null else stmt.getText(savedUriIndex)
                    result.add(
                        VideoExportRecord(
                            stmt.getText(taskIdIndex),
                            stmt.getText(inputUriIndex),
                            savedUri,
                            stmt.getLong(createAtIndex),
                            stmt.getLong(needCreditsIndex).toInt(),
                        ),
                    )
                }
                result
            } finally {
                stmt.close()
            }
        }
    }

    override suspend fun deleteByTaskId(taskId: String) {
        val sql = "DELETE FROM video_export_record WHERE taskId = ?"
        // Deletes at most one row, since taskId is the key; a taskId with no row changes nothing
        // and throws nothing.
        return performSuspending(__db, false, true) { connection ->
            val stmt: SQLiteStatement = connection.prepare(sql)
            try {
                stmt.bindText(1, taskId)
                stmt.step()
            } finally {
                stmt.close()
            }
        }
    }
}
