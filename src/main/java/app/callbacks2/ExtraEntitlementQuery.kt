package app.callbacks2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Pc
import entitlement.ExtraEntitlementSendRecord

class ExtraEntitlementQuery(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> Pc.b(target as Pc, p as InMobiNative)
        else -> {
            val orderId = target as String
            val _connection = p as SQLiteConnection
            // Only the first matching row is read, and the statement is closed in finally on every
            // path.
            val stmt = _connection.prepare("SELECT * FROM extra_entitlement_send_record WHERE orderId=?")
            try {
                stmt.bindText(1, orderId)
                // Columns are looked up by name, so a missing column throws before any row is
                // read.
                val orderCol = getColumnIndexOrThrow(stmt, "orderId")
                val productCol = getColumnIndexOrThrow(stmt, "productId")
                val userCol = getColumnIndexOrThrow(stmt, "userId")
                val createdCol = getColumnIndexOrThrow(stmt, "createdAtMills")
                val contentCol = getColumnIndexOrThrow(stmt, "content")
                // Returns null when no record has this orderId.
                if (stmt.step()) {
                    // The constructor takes createdAtMills first, which differs from the column
                    // lookup order.
                    ExtraEntitlementSendRecord(stmt.getLong(createdCol), stmt.getText(orderCol), stmt.getText(productCol), stmt.getText(userCol), stmt.getText(contentCol))
                } else null
            } finally { stmt.close() }
        }
    }
}
