/*
 * Carries the suspended state of WebOrderMgr.queryMergedEntitlements: the entitlement key in use
 * and the result delivered when the call resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.webpay.order

import kotlin.coroutines.jvm.internal.ContinuationImpl

final class QueryMergedEntitlementsContinuation(
    val orderMgr: WebOrderMgr,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var entitlementKey: String? = null
    var resultFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resultFlags = resultFlags or Int.MIN_VALUE
        // The top bit is set first, then the query is re-entered with this object.
        return orderMgr.queryMergedEntitlements(this)
    }
}
