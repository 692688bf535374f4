package app.download2

import androidx.sqlite.SQLiteConnection

/**
 * kind 0 deletes a BatchDownloadData row through BatchDao's delete adapter.
 */
class ConnectionAction(val kind: Int, val receiver: Any?, val argument: Any?) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        0 -> {
            val dao = receiver as BatchDao
            val entry = argument as BatchDownloadData
            dao.deleteAdapter.handle(connection, entry)
            // Returns Unit so both branches fit the Any? result.
            Unit
        }
        // The entitlement-insert kind of this R8 group is created nowhere; it was dropped.
        else -> throw IllegalArgumentException("ConnectionAction kind $kind")
    }
}
