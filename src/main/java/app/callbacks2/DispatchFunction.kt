/*
 * Applies one of four single-argument functions selected by switching_field. The argument's
 * expected type depends on the branch, and a mismatch throws ClassCastException.
 */
package app.callbacks2

import app.paywall.model.SkuPackageBean
import com.synerix.android.purchase2.data.db.dao.PurchaseHistoryRecordDao_Impl
import com.inmobi.media.A3
import com.inmobi.media.J2
import j80.g_2
import j80.q_2
import k80.a_2
import kotlin.reflect.KClass
import n80.u1_2
import androidx.sqlite.SQLiteConnection

/** Runs one of several merged functions, chosen by [switching_field]. */
class DispatchFunction(val switching_field: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (this.switching_field) {
            0 -> {
                A3.a(p0 as J2)
            }
            1 -> {
                // The first non-null of q_2.c and g_2 is passed to a_2.b, and g_2 is tried only
                // when u1_2.c accepts the class. When both yield nothing, the branch returns null.
                val kClass = p0 as KClass<*>
                (q_2.c(kClass) ?: (if (u1_2.c(kClass)) g_2(kClass) else null))?.let { a_2.b(it) }
            }

            2 -> {
                // Returns what queryRecords reads through the given SQLite connection.
                PurchaseHistoryRecordDao_Impl.queryRecords(p0 as SQLiteConnection)
            }

            else -> {
                // Any value other than 0 to 2 only checks that the argument is a SkuPackageBean
                // and returns Unit.
                p0 as SkuPackageBean
                Unit
            }
        }
    }
}
