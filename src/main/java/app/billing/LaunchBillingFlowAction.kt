/*
 * Suspend block that launches the Play billing flow for an activity, building the
 * BillingFlowParams from the given builder at run time. It has no suspension point, so it finishes
 * in one step and returns the launch result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

internal class LaunchBillingFlowAction(
    private val dataSource: BillingDataSource,
    private val activity: Activity,
    private val billingParams: BillingFlowParams.Builder,
    frame: Continuation<Any?>?,
) : SuspendLambda(2, frame), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LaunchBillingFlowAction(
            dataSource,
            activity,
            billingParams,
            completion as Continuation<Any?>,
        ) as Continuation<Unit>
    }

    /**
     * Each call makes a fresh copy bound to the caller's continuation and runs it at once with a
     * success result.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LaunchBillingFlowAction).invokeSuspend(
            Result.success(Unit),
        )
    }

    override fun invokeSuspend(it: Result<Any?>): Any? {
        // Rethrows the failure if the block was started with one.
        it.throwOnFailure()
        return dataSource.billingClient()
            .launchBillingFlow(
                activity,
                billingParams.build(),
            )
    }
}
