/*
 * Declares the data-access contract for task rows. The observe methods return Flows of record
 * lists, while the get, insert, update, delete and markViewed methods act once and return their
 * values directly.
 */
package app.aigc.task

import kotlinx.coroutines.flow.Flow

interface AigcTaskDao {
    fun observeAllTasks(): Flow<List<AigcVideoTaskRecord>>

    fun observeUnfinishedTasks(): Flow<List<AigcVideoTaskRecord>>

    fun observePendingTasks(): Flow<List<AigcVideoTaskRecord>>

    fun observeFinishedTasks(): Flow<List<AigcVideoTaskRecord>>

    fun insertTask(task: AigcVideoTaskRecord?)

    fun getAllTasks(): List<AigcVideoTaskRecord>

    fun getTaskById(taskId: String): AigcVideoTaskRecord?

    fun updateTask(task: AigcVideoTaskRecord)

    fun deleteTask(task: AigcVideoTaskRecord?)

    fun deleteTaskById(taskId: String)

    fun getPendingTasks(): List<AigcVideoTaskRecord>

    /** Clears the "new" mark of a finished task once its result has been seen. */
    fun markViewed(taskId: String)
}
