/*
 * A Callback2 that reports the SDK's start-up time to the manager and then runs an optional
 * handler with null.
 */
package ads.manager

import android.os.SystemClock

/**
 * The initialisation a platform manager hands to its SDK: when the SDK reports it is ready, the
 * manager hears how long it took and [handler] runs.
 */
class AdTask(
    val startedAt: Long,
    val platform: AdManagerBase,
    val handler: ((Any?) -> Unit)?,
) : Callback2 {
    override fun invoke() {
        // startedAt must come from elapsedRealtime: started at 1000 and ready at 1450, the manager
        // gets 450.
        platform.onSdkReady(SystemClock.elapsedRealtime() - startedAt)
        handler?.invoke(null)
    }
}
