/*
 * Gives the AI core a narrow store over AigcTaskDao. Each method passes straight through to one
 * DAO call, so threading and conflict handling are left to the DAO.
 */
package aigccore

import app.aigc.task.AigcTaskDao
import app.aigc.task.AigcVideoTaskRecord

/** Where the AI core keeps its tasks: the local task table. */
class AigcTaskStore(private val dao: AigcTaskDao) {
    fun save(task: AigcVideoTaskRecord) = dao.insertTask(task)

    fun update(task: AigcVideoTaskRecord) = dao.updateTask(task)

    /**
     * Null when the DAO finds no task with that id.
     */
    fun get(taskId: String): AigcVideoTaskRecord? = dao.getTaskById(taskId)

    fun delete(taskId: String) = dao.deleteTaskById(taskId)

    /** The tasks still waiting for a result, resumed when the core starts. */
    fun pending(): List<AigcVideoTaskRecord> = dao.getPendingTasks()
}
