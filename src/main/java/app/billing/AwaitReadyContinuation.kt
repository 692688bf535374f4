/*
 * Holds the suspended state of BillingClientMgr.awaitForReady, meaning the timeout, the last
 * result and the step label, and resumes by calling awaitForReady again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AwaitReadyContinuation(
    private val owner: BillingClientMgr,
    frame: Continuation<Any?>?,
) : ContinuationImpl(frame) {

    var timeoutMillis: Long = 0
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit marks the call as a resumption.
        label = label or Int.MIN_VALUE
        return owner.awaitForReady(0L, this)
    }
}
