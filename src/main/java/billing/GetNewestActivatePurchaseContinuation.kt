/*
 * Saves a suspended getNewestActivatePurchase call and resumes it when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package billing

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of PurchaseMgr.getNewestActivatePurchase; ContinuationImpl is internal to the standard library.
class GetNewestActivatePurchaseContinuation(
    val manager: PurchaseMgr,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit on label, e.g. 0 becomes Int.MIN_VALUE, marking the re-entry as a
        // resume rather than a fresh call.
        label = label or Int.MIN_VALUE
        return manager.getNewestActivatePurchase(this)
    }
}
