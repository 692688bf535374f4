/*
 * Runs EventSender's upload loop. Each queue signal is a delay in milliseconds; after it passes,
 * the loop prepares pending files and then drains them.
 */
package analytics.realtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

class UploadTaskCoroutine(
    private val owner: EventSender
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 已有上传任务在运行
        if (owner.mutex.isLocked) {
            return
        }
        owner.mutex.withLock {
            try {
                // The loop ends only through a thrown error, including cancellation, which is
                // logged and releases the mutex.
                while (true) {
                    val delayMillis = owner.signalQueue.take()
                    val value = delayMillis
                    owner.callback?.logInfo(UploadDelayMessage(value))
                    delay(delayMillis)
                    owner.prepareFunction()
                    owner.drainPendingFiles()
                }
            } catch (e: Throwable) {
                owner.callback?.logError(e, UploadTaskErrorMessage())
            }
        }
    }
}
