/*
 * Keeps the suspended state of BillingDataSource.newBillingFlowParamsBuilder. When resumed, it
 * stores the result, marks the label and calls that method again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class NewParamsBuilderContinuation(
    private val dataSource: BillingDataSource,
    frame: Continuation<Any?>?,
) : ContinuationImpl(frame) {

    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return dataSource.newBillingFlowParamsBuilder(this)
    }
}
