/*
 * Keeps the state of a suspended consumeByProductId call and re-enters it when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package billing

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of PurchaseMgr.consumeByProductId; ContinuationImpl is internal to the standard library.
class ConsumeByProductIdContinuation(
    val manager: PurchaseMgr,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var productId: String? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // this.result is required because the parameter shadows the field of the same name.
        this.result = result
        label = label or Int.MIN_VALUE; return manager.consumeByProductId(null, this)
    }
}
