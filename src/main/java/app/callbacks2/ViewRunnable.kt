/*
 * Runs one of two posted tasks: branch 0 passes an InMobiAdRequestStatus to Uk.a along with the
 * target. Any other value brings the target's container view to the front and then notifies the
 * listener held in extra.
 */
package app.callbacks2

import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Uk
import s4.b_2
import s4.d_2

/** Runs one of several merged tasks, chosen by [switching_field]. */
class ViewRunnable(val switching_field: Int, val target: Any?, val extra: Any?) : Runnable {
    override fun run() {
        when (this.switching_field) {
            0 -> {
                Uk.a(
                    this.target as Uk,
                    this.extra as InMobiAdRequestStatus
                )

            }

            else -> {
                val viewProvider = this.target as d_2

                val finalListener = this.extra as b_2.c_2
                val containerView = viewProvider.a.b()
                // The container is raised before the listener call, so the listener sees the view
                // already on top.
                containerView.bringToFront()
                finalListener.a(viewProvider)
            }
        }
    }
}
