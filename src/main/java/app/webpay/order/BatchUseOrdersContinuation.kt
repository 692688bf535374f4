/*
 * Holds the state of a suspended WebOrderMgr.batchUseOrders call: its order list, iterator,
 * collection and callback, plus the result delivered on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.webpay.order

import kotlin.coroutines.jvm.internal.ContinuationImpl

final class BatchUseOrdersContinuation(
    val orderMgr: WebOrderMgr,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var orderList: List<Any?>? = null
    var orderIterator: Iterator<Any?>? = null
    var orderCollection: Collection<Any?>? = null
    var callback: Function1<*, *>? = null
    var resultFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Int.MIN_VALUE sets only the top bit and leaves the lower bits of resultFlags unchanged.
        this.resultFlags = resultFlags or Int.MIN_VALUE
        // It re-enters batchUseOrders with itself as the continuation.
        return orderMgr.batchUseOrders(0, null, null, this)
    }
}
