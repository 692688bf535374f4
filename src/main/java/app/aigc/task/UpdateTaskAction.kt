/*
 * Updates one task record by passing it, with the caller's connection, to the DAO's update
 * adapter.
 */
package app.aigc.task

import androidx.sqlite.SQLiteConnection
import app.function.Invokable

class UpdateTaskAction(val dao: VideoTaskDaoImpl, val record: AigcVideoTaskRecord?) : Invokable<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        dao.updateAdapter.handle(connection, record)
    }
}
