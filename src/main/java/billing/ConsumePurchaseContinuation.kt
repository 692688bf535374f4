/*
 * Saves a suspended consumePurchase call's state and resumes it by calling the method again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package billing

import com.android.billingclient.api.Purchase
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of PurchaseMgr.consumePurchase; ContinuationImpl is internal to the standard library.
class ConsumePurchaseContinuation(
    val manager: PurchaseMgr,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var purchase: Purchase? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets the sign bit, e.g. label 2 becomes -2147483646, flagging the
        // call as a resume.
        label = label or Int.MIN_VALUE; return manager.consumePurchase(null, this)
    }
}
