/*
 * Keeps the suspended state of BillingDataSource.launchBillingFlow, with the activity and
 * SkuDetails saved across the suspension. On resume it calls that method again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import android.app.Activity
import com.android.billingclient.api.SkuDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LaunchBillingFlowContinuation(
    private val dataSource: BillingDataSource,
    frame: Continuation<Any?>?,
) : ContinuationImpl(frame) {

    var activity: Activity? = null
    var skuDetails: SkuDetails? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption.
        label = label or Int.MIN_VALUE
        return dataSource.launchBillingFlow(null, null, null, false, this)
    }
}
