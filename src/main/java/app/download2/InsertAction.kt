package app.download2

import androidx.sqlite.SQLiteConnection

/**
 * Inserts entity on whichever connection it is invoked with; it holds no connection itself.
 */
class InsertAction(val dao: BatchDao, val entity: BatchDownloadData) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        dao.insertAdapter.insert(connection, entity)
    }
}
