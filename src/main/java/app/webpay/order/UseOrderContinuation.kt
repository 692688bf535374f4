/*
 * Resumes a suspended WebOrderMgr.useOrder call by storing the delivered result, setting the top
 * bit of resultFlags and calling useOrder again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.webpay.order

import kotlin.coroutines.jvm.internal.ContinuationImpl

final class UseOrderContinuation(
    val orderMgr: WebOrderMgr,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var resultFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resultFlags = resultFlags or Int.MIN_VALUE
        return orderMgr.useOrder(null, this)
    }
}
