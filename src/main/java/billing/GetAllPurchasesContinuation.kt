/*
 * Saves a suspended getAllPurchases call and resumes it through invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package billing

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of PurchaseMgr.getAllPurchases; ContinuationImpl is internal to the standard library.
class GetAllPurchasesContinuation(
    val manager: PurchaseMgr,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    /**
     * invokeSuspend never reads or writes this field.
     */
    var purchases: Collection<*>? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters with 0L and this object; the sign bit set above flags a resume.
        return manager.getAllPurchases(0L, this)
    }
}
