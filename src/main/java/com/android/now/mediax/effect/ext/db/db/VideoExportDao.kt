/*
 * Declares the three operations on the export history: a live newest-first list, an insert that
 * replaces by taskId, and a delete by taskId.
 */
package com.android.now.mediax.effect.ext.db.db

import kotlinx.coroutines.flow.Flow
import video.export.VideoExportRecord

/** Reads and writes the records of exported videos. */
interface VideoExportDao {
    /** Every export, newest first, emitted again whenever the table changes. */
    fun observeExports(): Flow<List<VideoExportRecord>>

    /** Saves a record; one with the same taskId is replaced. */
    suspend fun insert(record: VideoExportRecord)

    suspend fun deleteByTaskId(taskId: String)
}
