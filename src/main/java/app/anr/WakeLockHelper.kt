/*
 * Wraps one partial wake lock. initialize creates it once, and setHeld acquires or releases it
 * only when the requested state differs from the stored one. Before initialize, setHeld still
 * flips held but touches no lock.
 */
package app.anr

import android.content.Context
import android.os.PowerManager
import selnevia.instagram.video.downloader.photo.app.App
import logging.AppLogger

class WakeLockHelper {
    var powerManager: PowerManager? = null
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * Gives the property setter a different JVM name so it does not clash with setHeld(Boolean).
     */
    @set:JvmName("assignHeld")
    var held: Boolean = false

    fun initialize(context: App) {
        if (powerManager == null) {
            val manager =
                context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            powerManager = manager
            wakeLock =
                manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CloudStorage:WakeLock")
            // Not reference counted, so one release undoes any number of acquires.
            wakeLock?.setReferenceCounted(false)
        }
    }

    fun setHeld(held: Boolean) {
        AppLogger.logger.post(WakeLockStateTask(held))
        // A repeated request only logs the state and changes nothing.
        if (this.held != held) {
            this.held = held
            if (held) {
                // Held for at most 30 minutes
                wakeLock?.acquire(1800000L)
            } else {
                wakeLock?.release()
            }
        }
    }
}
