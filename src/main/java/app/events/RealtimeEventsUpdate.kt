/*
 * Logs the new realtime event set through the store's tagged logger when run, together with its
 * kind. The run only logs; it stores nothing itself.
 */
package app.events

import app.realtime.RealtimeEventStore

/** Run on the realtime worker once the remote config named the realtime events: records the new set. */
class RealtimeEventsUpdate(private val events: Set<String>, private val kind: Int) : Runnable {
    override fun run() {
        RealtimeEventStore.taggedLogger.logInfo { "realtime events updated ($kind): $events" }
    }
}
