package app.purchase

import androidx.sqlite.SQLiteConnection

/**
 * Inserts a parse info row through the DAO's insert adapter.
 */
internal class InsertParseInfoAction(
    private val dao: ParseInfoDaoImpl,
    private val info: ParseInfo
) : (SQLiteConnection) -> Unit {

    /**
     * Conflict handling is decided by the insert adapter, on the caller's connection.
     */
    override fun invoke(connection: SQLiteConnection) {
        dao.insertAdapter.insert(connection, info)
    }
}
