/*
 * Hands an asynchronous Tasks result back to a thread blocked on a CountDownLatch. The result is
 * stored in the shared Ref before the countdown, so the waiting thread sees it once await returns.
 */
package app.facebook.media

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.synerix.android.ump.fb.data.FBParseResult
import kotlin.jvm.internal.Ref
import logging.AppLogger
import java.util.concurrent.CountDownLatch

/** Puts the server parse result into resultHolder (failures are logged) and releases latch. */
internal class FbCompleteListener(
    private val resultHolder: Ref.ObjectRef<FBParseResult?>,
    private val latch: CountDownLatch,
) : OnCompleteListener<FBParseResult?> {
    override fun onComplete(task: Task<FBParseResult?>) {
        if (task.isSuccessful) {
            resultHolder.element = task.result
        } else {
            AppLogger.tag("FbdParseServer::")
            AppLogger.error { "parseInner: fbd server parse failed ! 【${task.exception?.message}】" }
        }
        // The latch is counted down on both paths; without the countdown on failure, the waiter
        // would stay blocked.
        latch.countDown()
    }
}
