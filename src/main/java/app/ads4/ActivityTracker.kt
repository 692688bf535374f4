/*
 * Records the app's activities through Application lifecycle callbacks so ad code can find one to
 * show from. onActivityCreated appends a weak reference and onActivityDestroyed prunes it, which
 * keeps creation order. onActivityResumed replaces the single resumed reference. The list and the
 * resumed reference live in the companion, so every instance and the static lookups share them.
 * The list is guarded by locking on itself, and resumed is volatile.
 */
package app.ads4

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the live activities in creation order (weakly) and the resumed one, once [register] has
 * been called with the Application.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    fun register(app: Application) {
        // Unregistering first means a second register call still leaves one registration, so no
        // event is delivered twice.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(activities) { activities.add(WeakReference(activity)) }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // References to collected activities are dropped in the same pass, so the list does not
        // grow with dead entries.
        synchronized(activities) { activities.removeAll { it.get() == null || it.get() === activity } }
        if (resumed?.get() === activity) resumed = null
    }

    companion object {
        private val activities = ArrayList<WeakReference<Activity>>()

        /**
         * Replaced only on resume and cleared only on destroy. After a pause it still points at
         * the paused activity until another one resumes.
         */
        @Volatile
        private var resumed: WeakReference<Activity>? = null

        /** The resumed activity, or null while none is. */
        fun currentActivity(): Activity? = resumed?.get()

        /** The most recently created activity that is still alive. */
        fun getTopActivity(): Activity? = synchronized(activities) {
            activities.lastOrNull { it.get() != null }?.get()
        }

        /**
         * Searches the [depth] most recently created activities, newest first, for one that is
         * neither finishing nor destroyed.
         */
        fun findValidActivity(depth: Int = Int.MAX_VALUE): Activity? = synchronized(activities) {
            // Dead references are dropped before take, so depth counts live activities only. A
            // depth of 0 always gives null.
            activities.asReversed().asSequence()
                .mapNotNull { it.get() }
                .take(depth)
                .firstOrNull { !it.isFinishing && !it.isDestroyed }
        }
    }
}
