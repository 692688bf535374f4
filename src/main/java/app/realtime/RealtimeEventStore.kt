/*
 * Holds process-wide state for the realtime event channels: one tagged logger, a lazily built
 * install-referrer reader, a concurrent set of accepted event names, and a filter and worker built
 * on them.
 */
package app.realtime

import analytics.realtime.EventFilter
import android.os.Handler
import android.os.HandlerThread
import app.core.TaggedLogger
import app.installreferrer.InstallReferrerMgr
import com.android.now.appcontext.AppContextHolder
import java.util.concurrent.ConcurrentHashMap
import re.Logger

/**
 * What every realtime event channel shares: its logger, the install-referrer reader, and the
 * names of the events the remote config ("realtime_events") sends to it.
 */
object RealtimeEventStore {
    val taggedLogger = TaggedLogger("RealTimeEvent")

    /**
     * The same tagged logger, exposed as a plain Logger.
     */
    val logger: Logger get() = taggedLogger

    /** Reads the install referrer (the campaign the events carry) once for the process. */
    val installReferrerMgr: InstallReferrerMgr by lazy {
        InstallReferrerMgr(AppContextHolder.getAppContext(), taggedLogger)
    }

    /** The event names the realtime channel takes; filled when the remote config arrives. */
    val eventNames: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Takes an event when the remote config lists its name; none before the config arrives. */
    val eventFilter: EventFilter = object : EventFilter {
        // A plain lookup in the concurrent set, so config writes and event checks on other threads
        // need no lock.
        override fun accept(eventName: String): Boolean = eventName in eventNames
    }

    /** The thread the realtime set-up work runs on. */
    val worker: Handler by lazy {
        // Started on first use and never quit here; posted work runs one task at a time on it.
        Handler(HandlerThread("realtime-event").apply { start() }.looper)
    }
}
