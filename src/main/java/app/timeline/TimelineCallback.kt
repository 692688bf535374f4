/*
 * Can be called on any thread; it only posts the real work, TimelineUpdateTask, to the main
 * looper.
 */
package app.timeline

import android.os.Handler
import android.os.Looper
import app.ins.profile.InsProfileRecord
import app.timeline2.InsTimeline

/**
 * Takes the page PersonalTimelineLoader loaded (null when none) and merges it into the timeline on
 * the main thread, where the timeline's lists are read; a refresh (force) replaces what was there.
 */
class TimelineCallback(
    private val insTimeline: InsTimeline,
    private val onComplete: (isEmpty: Boolean, success: Boolean) -> Unit,
    private val force: Boolean,
) : (InsProfileRecord?) -> Unit {
    override fun invoke(record: InsProfileRecord?) {
        // A new Handler is made for each call. The update always runs later, as a main-thread
        // message, never inside the caller's stack, even when the caller is already on the main
        // thread.
        Handler(Looper.getMainLooper()).post {
            TimelineUpdateTask(record, force, insTimeline, onComplete).invoke()
        }
    }
}
