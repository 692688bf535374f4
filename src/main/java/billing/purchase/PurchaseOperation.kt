/*
 * Runs one purchase attempt: execute records the product id, suspends on a stored continuation,
 * and launches block on the main dispatcher. A failed launch resumes the caller with a failure,
 * while cancellation goes through PurchaseCancelHandler; both paths clear state and call
 * onFinished. A successful launch leaves the continuation stored and unresumed.
 */
package billing.purchase

import re.Logger
import com.android.billingclient.api.BillingResult
import com.android.now.billing.common.exception.BillingFlowException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PurchaseOperation(
    val billingClient: Logger,
    internal val onFinished: () -> Unit
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Volatile
    internal var continuation: CancellableContinuation<Result<BillingResult?>>? = null
    internal var productId: String? = null

    suspend fun execute(productId: String, block: suspend () -> BillingResult?): Result<BillingResult?> {
        this.productId = productId
        return suspendCancellableCoroutine { cont ->
            continuation = cont
            cont.invokeOnCancellation(PurchaseCancelHandler(this))

            scope.launch {
                try {
                    val result = block()
                    // Response code 0 is BillingClient's OK code. A null result or any other code
                    // becomes a BillingFlowException, which the catch below turns into a failure
                    // result.
                    if (result == null || result.responseCode != 0) {
                        throw BillingFlowException("Failed to launch billing flow: ${result?.debugMessage}")
                    }
                } catch (e: Throwable) {
                    // A failed launch completes the pending purchase with that failure.
                    continuation?.takeIf { it.isActive }?.resume(Result.failure(e))
                    continuation = null
                    this@PurchaseOperation.productId = null
                    onFinished()
                }
            }
        }
    }
}
