/*
 * Inserts one task record by passing it, with the caller's connection, to the DAO's insert
 * adapter.
 */
package app.aigc.task

import androidx.sqlite.SQLiteConnection
import app.function.Invokable

class InsertTaskAction(val dao: VideoTaskDaoImpl, val record: AigcVideoTaskRecord?) : Invokable<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        dao.insertAdapter.insert(connection, record)
    }
}
