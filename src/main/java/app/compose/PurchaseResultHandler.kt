/*
 * Purchase callback. The success flag is never read, so success and failure end the host the same
 * way: its tasks are removed first, then it finishes.
 */
package app.compose

import android.app.Activity
import app.floating2.ActivityTaskCleaner

/**
 * The end of a purchase started from a translucent host page: whatever the result, the host's
 * task is cleaned up and the page closes, as it does when there is nothing to buy.
 */
class PurchaseResultHandler(private val activity: Activity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        ActivityTaskCleaner.removeActivityTasks(activity)
        activity.finish()
    }
}
