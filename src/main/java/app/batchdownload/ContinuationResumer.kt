package app.batchdownload

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ContinuationResumer(
    private val continuation: CancellableContinuation<Boolean>
) : (Boolean, Boolean) -> Unit {
    override fun invoke(p1: Boolean, p2: Boolean) {
        // Resuming a continuation that was already resumed or cancelled throws, so late callbacks
        // are dropped.
        if (continuation.isActive) {
            // Only the second flag, whether the page loaded, is delivered; the first is ignored.
            continuation.resume(p2)
        }
    }
}
