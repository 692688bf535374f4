/*
 * Starts an image request for a target, routing view-bound requests through a tracker kept in the
 * view's tag under R.id.coil3_request_manager. For those, startRequest either hands back the
 * tracker's existing request or cancels what tracker.d holds and records a new q_2 as tracker.c;
 * other binders get an m_2 directly. Every read and write of tracker fields happens inside
 * synchronized(tracker), so concurrent calls for one view see a consistent tracker.
 */
package app.imageloader

import android.os.Looper
import android.view.View
import app.image.mapper.d_2
import app.image.mapper.f_2
import app.image.mapper.m_2
import app.image.mapper.q_2
import app.image.mapper.t_2
import instagram.video.downloader.story.saver.ig.R
import app.ui.binding2.b_2
import r70.o0_2

object RequestUtils {
    @JvmStatic
    fun startRequest(request: f_2, target: o0_2): d_2 {
        val binder = request.c
        // Only b_2 binders are tracked per view; any other binder falls through to m_2 at the end.
        if (binder is b_2) {
            val view = binder.getView()
            val tracker = getRequestTracker(view)
            return synchronized(tracker) {
                val current = tracker.c
                // On the main thread a flagged tracker hands back its current request instead of a new one.
                if (current != null && Looper.myLooper() == Looper.getMainLooper() && tracker.f) {
                    tracker.f = false
                    current.b = target
                    current
                } else {
                    // Cancelled and cleared before the new request is stored, so the tracker does
                    // not keep the previous d once c is replaced.
                    tracker.d?.cancel(null)
                    tracker.d = null
                    q_2(tracker.b, target).also { tracker.c = it }
                }
            }
        }
        return m_2(target)
    }

    // Looks up the view's tracker, creating and attaching one under the view's lock if missing.
    private fun getRequestTracker(view: View): t_2 {
        val existing = view.getTag(R.id.coil3_request_manager) as? t_2
        if (existing != null) {
            return existing
        }
        var result: t_2? = null
        synchronized(view) {
            val current = view.getTag(R.id.coil3_request_manager) as? t_2
            val tracker = if (current != null) {
                result = current
                return@synchronized
            } else {
                t_2(view).also {
                    view.addOnAttachStateChangeListener(it)
                    view.setTag(R.id.coil3_request_manager, it)
                }
            }
            result = tracker
        }
        return result!!
    }
}
