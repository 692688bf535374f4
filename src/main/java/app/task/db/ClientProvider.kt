package app.task.db

import enhance.PhotoEnhanceRecord
import kotlinx.coroutines.flow.Flow

/**
 * The task_record DAO: every photo-enhance record, newest first, again on each change.
 */
interface ClientProvider {
    fun getClient(): Flow<List<PhotoEnhanceRecord>>
}
