/*
 * Holds a lazily built shared list and logs an analytics event only the first time a given
 * preference key is seen.
 */
package app.core

import app.download.EventAgent
import com.android.now.appcontext.AppContextHolder
import java.util.LinkedList

object PendingTasks {
    @Suppress("UNCHECKED_CAST")
    val instance: LinkedList<Any> by lazy { RecordListLoader(0).invoke() as LinkedList<Any> }

    fun logOnce(prefKey: String, eventName: String) {
        val ctx = AppContextHolder.appContext()
        // The flag is set before the event is sent, so each key logs its event at most once.
        if (!Prefs.getBoolean2(ctx, prefKey, false)) {
            Prefs.putBoolean2(AppContextHolder.appContext(), prefKey, true)
            EventAgent.logEvent(eventName, null)
        }
    }
}
