/*
 * Connection callback that deletes the rows whose taskId matches.
 */
package app.compose

import androidx.sqlite.SQLiteConnection

/** Deletes the AI video task with this id (VideoTaskDao.deleteTaskById). */
class SharedPoolHolder(private val taskId: String, private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM ai_video_task_record WHERE taskId = ?")
        try {
            statement.bindText(1, taskId)
            // One step runs the delete; when no row matches, nothing is deleted and no error
            // follows.
            statement.step()
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close()
        }
    }
}
