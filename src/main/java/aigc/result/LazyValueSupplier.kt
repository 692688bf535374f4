/*
 * Supplies values on demand as a no-argument function, picking the branch from the kind code. Kind
 * 0 formats an empty-body log line from a URL string, and kind 1 assembles an EntitlementManager
 * from the fields and methods of the wrapped value. Any other code reads a number out of the
 * wrapped value as a Float. Each call casts value afresh, so a kind that does not match the value
 * fails with ClassCastException.
 */
package aigc.result

import com.synerix.android.purchase2.data.repo.ServerReceiptChecker
import com.synerix.android.purchase2.data.repo.entitlement.EntitlementManager
import com.synerix.android.purchase2.data.repo.entitlement.EntitlementSource

// Produces one of several lazily computed values, selected by [kind].
class LazyValueSupplier(
    private val value: Any?,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return "[Preview] download empty body: ${value as String}"
            1 -> {
                val agent = value as qj.w_2
                val repository = agent.h()
                val entitlementSource = EntitlementSource(
                    agent.h.value as yj.a_2,
                    agent.g(),
                    agent.v.value as sj.c_2,
                    qj.w_2.f()
                )
                val receiptChecker = agent.o.value as ServerReceiptChecker
                val shared = qj.w_2.f()
                // Called first with its result unused, so a missing config throws before any part
                // of the manager is built.
                requireConfig()
                return EntitlementManager(
                    repository,
                    entitlementSource,
                    receiptChecker,
                    shared,
                    null,
                    agent.i(),
                    agent.j(),
                    requireConfig().i,
                    agent::onEntitlementsChanged,
                    agent.u.value as xj.d_2
                )
            }
            else -> return ((value as sc.b_2).value as Number).toFloat()
        }
    }

    private fun requireConfig() =
        qj.w_2.C ?: throw UninitializedPropertyAccessException("lateinit property config has not been initialized")
}
