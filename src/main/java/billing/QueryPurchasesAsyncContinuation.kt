/*
 * Saves a suspended queryPurchasesAsync call and re-enters it on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package billing

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of PurchaseMgr.queryPurchasesAsync; ContinuationImpl is internal to the standard library.
class QueryPurchasesAsyncContinuation(
    val manager: PurchaseMgr,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var productType: String? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume, e.g. label 1 becomes -2147483647; productType is not
        // passed, the call uses null and 0L.
        label = label or Int.MIN_VALUE; return manager.queryPurchasesAsync(null, 0L, this)
    }
}
