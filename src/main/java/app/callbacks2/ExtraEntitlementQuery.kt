/*
 * Looks up one extra_entitlement_send_record row by orderId on the given SQLite connection and
 * maps it to an ExtraEntitlementSendRecord, or returns null when no row matches. The statement is
 * prepared, bound, stepped once and closed in finally, even if a column lookup throws.
 */
package app.callbacks2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import entitlement.ExtraEntitlementSendRecord

class ExtraEntitlementQuery(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        else -> {
            val orderId = target as String
            val _connection = p as SQLiteConnection
            val stmt = _connection.prepare("SELECT * FROM extra_entitlement_send_record WHERE orderId=?")
            try {
                // The bind index is 1-based and matches the single ? placeholder.
                stmt.bindText(1, orderId)
                // Columns are resolved by name, so an exception is thrown if the result lacks any
                // of the five.
                val orderCol = getColumnIndexOrThrow(stmt, "orderId")
                val productCol = getColumnIndexOrThrow(stmt, "productId")
                val userCol = getColumnIndexOrThrow(stmt, "userId")
                val createdCol = getColumnIndexOrThrow(stmt, "createdAtMills")
                val contentCol = getColumnIndexOrThrow(stmt, "content")
                // Only the first row is read; further rows with the same orderId are ignored.
                if (stmt.step()) {
                    // Arguments follow the constructor's order, not the column lookup order.
                    ExtraEntitlementSendRecord(stmt.getText(orderCol), stmt.getText(productCol), stmt.getText(userCol), stmt.getLong(createdCol), stmt.getText(contentCol))
                } else null
            } finally { stmt.close() }
        }
    }
}
