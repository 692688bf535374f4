/*
 * A process-wide lifecycle listener that counts activities started but not yet stopped and weakly
 * holds the resumed one. InsBrowserParser.init registers it.
 */
package ins.browser

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

internal object ActivityTracker : Application.ActivityLifecycleCallbacks {

    val startedCount: AtomicInteger = AtomicInteger(0)

    /**
     * This is cleared on pause or destroy only while it still points at that same activity, so an
     * older activity's pause cannot undo a newer one's resume.
     */
    var currentActivity: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        startedCount.incrementAndGet()
    }
    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }
    override fun onActivityPaused(activity: Activity) {
        if (currentActivity?.get() === activity) currentActivity = null
    }
    override fun onActivityStopped(activity: Activity) {
        // The count is floored at zero. Registering after activities have already started would
        // otherwise let unmatched stops drive it negative.
        startedCount.updateAndGet { (it - 1).coerceAtLeast(0) }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity?.get() === activity) currentActivity = null
    }
}
