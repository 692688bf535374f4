/*
 * Keeps the active-day records in memory, read once from the preferences as a JSON array of longs.
 * It also reports one-time events, each guarded by its own preference flag.
 */
package core

import android.os.Bundle
import app.core.Prefs
import app.download.EventAgent
import com.android.now.appcontext.AppContextHolder
import org.json.JSONArray
import java.util.Collections

/**
 * The days on which the app was used, as start times (ms), kept for 30 days in the preferences
 * ("START_RECORD_LIST"); and the milestones reported once.
 */
object ActiveDays {
    val records: MutableList<Long> by lazy {
        val list = ArrayList<Long>()
        // A missing or malformed preference does not fail the start. The list stays empty, or
        // keeps the entries read before the bad one.
        runCatching {
            val array = JSONArray(Prefs.getString(AppContextHolder.getContext(), "START_RECORD_LIST") ?: "[]")
            for (i in 0 until array.length()) list.add(array.getLong(i))
        }
        // Each single call on the synchronized list is thread-safe, but iterating over it still
        // needs the list's own lock.
        Collections.synchronizedList(list)
    }

    /** Logs the event once per install: the flag key remembers that it was sent. */
    fun reportOnce(flagKey: String, eventName: String) {
        val context = AppContextHolder.getContext()
        if (!Prefs.getBoolean(context, flagKey, false)) {
            // The flag is written before logging, so the event is sent at most once even if
            // logging fails.
            Prefs.putBoolean(context, flagKey, true)
            EventAgent.logEvent(eventName, Bundle())
        }
    }
}
