/*
 * Marks a shared review flag as run, then, depending on a second shared flag, either opens the
 * store page or logs an event.
 */
package app.compose.ui

import android.app.Activity
import app.core.AppLauncher
import app.download.EventAgent
import kotlin.jvm.internal.Ref

class RateAppRunnable(
    private val reviewFlag: Ref.BooleanRef,
    private val successFlag: Ref.BooleanRef,
    private val activity: Activity
) : Runnable {
    override fun run() {
        // Set before the branch, so callers see it as true on either path.
        reviewFlag.element = true
        if (successFlag.element) {
            AppLauncher.openStoreLink(
                activity,
                "https://play.google.com/store/apps/details?id=" + "com.example.app"
            )
        }else {
            EventAgent.logEvent("score_inner_success", null)
        }
    }
}
