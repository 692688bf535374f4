package app.realtime

import app.core.TaggedLogger
import app.installreferrer.InstallReferrerMgr
import com.android.now.appcontext.AppContextHolder
import re.Logger

/** What every realtime event channel shares: its logger and the install-referrer reader. */
object RealtimeEventStore {
    val taggedLogger = TaggedLogger("RealTimeEvent")

    val logger: Logger get() = taggedLogger

    /** Reads the install referrer (the campaign the events carry) once for the process. */
    val installReferrerMgr: InstallReferrerMgr by lazy {
        InstallReferrerMgr(AppContextHolder.getAppContext(), taggedLogger)
    }
}
