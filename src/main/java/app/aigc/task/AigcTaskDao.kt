package app.aigc.task

import reactive.AigcTemplateDao

interface AigcTaskDao {
    fun observeAllTasks(): AigcTemplateDao

    fun observeUnfinishedTasks(): AigcTemplateDao

    fun observeTaskCount(): AigcTemplateDao

    fun observeFinishedTasks(): AigcTemplateDao

    fun insertTask(task: AigcVideoTaskRecord)

    fun getAllTasks(): List<AigcVideoTaskRecord>

    /**
     * Returns null when no row has this taskId. taskId is the primary key, so at most one row
     * matches.
     */
    fun getTaskById(taskId: String): AigcVideoTaskRecord?

    fun updateTask(task: AigcVideoTaskRecord)

    fun deleteTask(task: AigcVideoTaskRecord)

    fun deleteTaskById(taskId: String)

    fun getPendingTasks(): List<AigcVideoTaskRecord>
}
