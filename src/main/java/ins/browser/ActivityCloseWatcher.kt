/*
 * Resolves a pending deferred result with null when one specific activity pauses, stops or is
 * destroyed, so a coroutine awaiting it resumes instead of waiting on a page the user has left.
 * Events from other activities are ignored. If the deferred already holds a result, it is kept.
 */
package ins.browser

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.synerix.android.ump.ins.data.InsPostData
import kotlinx.coroutines.CompletableDeferred
import logging.AppLog

/**
 * Completes [continuation] with null once [activity] is paused, stopped or destroyed.
 */
internal class ActivityCloseWatcher(
    private val activity: Activity,
    private val continuation: CompletableDeferred<InsPostData?>,
    private val startTime: Long,
) : Application.ActivityLifecycleCallbacks {

    private fun finishWith(reason: String) {
        // Pause, stop and destroy usually arrive in that order, so only the first of them
        // completes and logs. A result delivered earlier is never replaced by null.
        if (continuation.isCompleted) return
        AppLog.w(TAG) { "activity 状态变化 reason=$reason, 返回空 data, cost=${elapsedMs(startTime)}ms" }
        continuation.complete(null)
    }

    override fun onActivityCreated(a: Activity, s: Bundle?) {}

    override fun onActivityPaused(a: Activity) {
        // The check compares identity, so another instance of the same activity class does not
        // trigger completion.
        if (a !== activity) return
        finishWith("paused")
    }

    override fun onActivityStopped(a: Activity) {
        if (a !== activity) return
        finishWith("stopped")
    }

    override fun onActivityDestroyed(a: Activity) {
        if (a !== activity) return
        finishWith("destroyed")
    }

    override fun onActivityStarted(a: Activity) {}
    override fun onActivityResumed(a: Activity) {}
    override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
}
