package app.enhance

import app.aigc.cache.AigcConfig
import generation.MivoViaTaskRecord
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Completion callback of createTask: logs the result and, while the waiting coroutine is
// still active, resumes it with the success flag.
internal class CreateTaskCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : (Boolean, MivoViaTaskRecord?, String?) -> Unit {
    override fun invoke(success: Boolean, record: MivoViaTaskRecord?, error: String?) {
        // The result is logged even when the waiting coroutine is no longer active.
        AigcConfig.logger.log(CreateTaskLogMessage(success, error))
        // The record is dropped; only the flag reaches the waiter. The isActive check skips
        // resuming a cancelled or already-resumed continuation.
        if (continuation.isActive) continuation.resume(success)
    }
}
