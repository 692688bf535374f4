/*
 * Writes one log line for each activity lifecycle callback once an instance is registered with the
 * Application. The created and stopped callbacks build their text inline. The other callbacks hand
 * the activity to small message objects. Every path ends in log, which sets the tag and then
 * passes the message on.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.AppLogger

/** Logs each activity's lifecycle steps, for the log files the user can send with feedback. */
class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // restored is true when the system recreated the activity from saved state.
        log { "onActivityCreated: activity: $activity, restored: ${savedInstanceState != null}" }
    }

    override fun onActivityStarted(activity: Activity) {
        log(ActivityStartedLogger(activity, 0))
    }

    override fun onActivityResumed(activity: Activity) {
        log(ActivityResumedLogger(activity, 0))
    }

    override fun onActivityPaused(activity: Activity) {
        log(ActivityPausedLogger(activity, 0))
    }

    override fun onActivityStopped(activity: Activity) {
        log { "onActivityStopped: activity: $activity" }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        log(ActivitySaveStateLogger(activity, 0))
    }

    override fun onActivityDestroyed(activity: Activity) {
        log(ActivityDestroyedLogger(activity, 0))
    }

    private fun log(message: () -> Any?) {
        AppLogger.tag("ActivityLifecycle")
        AppLogger.log(message)
    }
}
