/*
 * Suspend block that calls BillingDataSource.launchBillingFlow with the stored activity, product,
 * offer token and upgrade flag. It runs as a two-step state machine: step 0 starts the call, and
 * step 1 finishes when that call resumes this block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

internal class LaunchBillingFlowAsyncAction(
    private val dataSource: BillingDataSource,
    private val activity: Activity,
    private val productId: String?,
    private val offerToken: String?,
    private val isUpgrade: Boolean,
    frame: Continuation<Any?>?,
) : SuspendLambda(2, frame), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Holds 0 before the call starts and 1 once launchBillingFlow has been entered.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LaunchBillingFlowAsyncAction(
            dataSource,
            activity,
            productId,
            offerToken,
            isUpgrade,
            completion as Continuation<Any?>,
        ) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LaunchBillingFlowAsyncAction)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(it: Result<Any?>): Any? {
        when (label) {
            0 -> {
                it.throwOnFailure()
                val coroutine_suspended: Any = COROUTINE_SUSPENDED
                // Advanced before the call so that a later resume of this object runs step 1
                // instead of starting again.
                label = 1
                val result = dataSource.launchBillingFlow(
                    activity,
                    productId,
                    offerToken,
                    isUpgrade,
                    this,
                )
                // If the call suspended, the block returns now and is resumed later through
                // invokeSuspend.
                if (result === coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            // On resume only a failure matters; the result value is dropped and Unit is returned.
            1 -> it.throwOnFailure()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
