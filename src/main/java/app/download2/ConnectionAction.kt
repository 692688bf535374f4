package app.download2

import com.synerix.android.purchase2.data.db.dao.EntitlementDao_Impl
import androidx.sqlite.SQLiteConnection

/**
 * kind 0 deletes a ListEntry through BatchDao's delete adapter; any other kind passes a list to
 * EntitlementDao_Impl.b.
 */
class ConnectionAction(val kind: Int, val receiver: Any?, val argument: Any?) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        0 -> {
            val dao = receiver as BatchDao
            val entry = argument as ListEntry
            dao.deleteAdapter.handle(connection, entry)
            // Returns Unit so both branches fit the Any? result.
            Unit
        }
        else -> {
            EntitlementDao_Impl.b(receiver as EntitlementDao_Impl, argument as List<*>, connection)
        }
    }
}
