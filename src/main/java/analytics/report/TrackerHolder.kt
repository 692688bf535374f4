/*
 * Holds one Tracker, which receives text messages and named events carrying Bundle parameters.
 */
package analytics.report

import android.os.Bundle

/** What the parse events go through: a text log line and the event itself. */
class TrackerHolder(@JvmField val tracker: Tracker) {
    interface Tracker {
        fun log(message: String)

        fun logEvent(eventName: String, params: Bundle)
    }
}
