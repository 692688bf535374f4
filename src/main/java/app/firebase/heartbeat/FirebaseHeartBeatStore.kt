/*
 * Keeps Firebase heartbeat data in a named preferences store. String-set entries map a user-agent
 * key to the dates it was seen, and long entries hold the last day a heartbeat was stored. Reads
 * and writes block on ReadAllTask, ReadTask and WriteTask through runBlocking, so the blocking
 * methods belong on worker threads. Every method locks on this instance.
 */
package app.firebase.heartbeat

import android.content.Context
import android.os.Build
import androidx.annotation.WorkerThread
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.firebase.datastorage.PreferencesStorage
import app.firebase.datastorage.PreferencesUtils
import app.firebase.datastorage.ReadAllTask
import app.firebase.datastorage.ReadTask
import app.firebase.datastorage.WriteTask
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.HashSet
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

class FirebaseHeartBeatStore(context: Context, persistenceKey: String) {

    /**
     * Each persistenceKey gets its own store, named by appending it to "FirebaseHeartBeat".
     */
    val store: PreferencesStorage = PreferencesStorage(context, "FirebaseHeartBeat" + persistenceKey)

    @WorkerThread
    @Synchronized
    fun getStoredUserAgents(): ArrayList<HeartBeatEntry> {
        val usedDates = ArrayList<HeartBeatEntry>()
        val store = store
        val todays_date = formatDate(System.currentTimeMillis())
        val userAgents = runBlocking(EmptyCoroutineContext, ReadAllTask(store, null))
        for ((key, value) in userAgents) {
            // Entries that are not sets, such as the long day markers, are skipped.
            if (value is Set<*>) {
                val agentValues = HashSet(value as Set<String>)
                // An agent whose set holds only today's string is dropped. An agent with today and
                // one earlier day is returned with just the earlier day.
                agentValues.remove(todays_date)
                // Skip userAgents that have no dates other than today
                if (!agentValues.isEmpty()) {
                    val agent: String = key.name
                    usedDates.add(HeartBeatEntry(agent, ArrayList(agentValues)))
                }
            }
            
            
        }


        // The edit runs after all entries have been read, so the returned list shows the store as
        // it was before the edit.
        synchronized(this) { store.edit(HeartBeatEdit(System.currentTimeMillis())) }

        return usedDates
    }

    @Synchronized
    fun formatDate(day: Long): String {
        // Both branches give yyyy-MM-dd. The java.time branch works in UTC, while the
        // SimpleDateFormat fallback uses the default time zone; Locale.UK keeps the digits ASCII.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val instant = Date(day).toInstant().atOffset(ZoneOffset.UTC)
            val formatter = DateTimeFormatter.ISO_LOCAL_DATE
            val dateTime = instant.toLocalDateTime()
            dateTime.format(formatter)
        } else {
            SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(Date(day))
        }
    }

    @Synchronized
    fun getDateKeyForAgent(
        preferences: MutablePreferences,
        agent: String?
    ): Preferences.Key<Set<String>>? {
        // Returns the key of the first set-valued entry whose set contains agent, in asMap
        // iteration order, or null when no entry does.
        val entries = preferences.asMap().entries
        for (entry in entries) {
            if (entry.value is Set<*>) {
                val values = entry.value as Set<String>
                for (value in values) {
                    if (agent == value) {
                        return stringSetPreferencesKey(entry.key.name)
                    }
                }
            }
        }
        return null
    }

    @Synchronized
    fun removeUserAgent(editor: MutablePreferences, agent: String?) {
        val key = getDateKeyForAgent(editor, agent)
        if (key == null) {
            return
        }
        // Works on a copy so the set read from the preferences is not changed in place. Removing
        // "a" from {"a","b"} writes {"b"}, while removing it from {"a"} deletes the key.
        val saved: Set<String> = HashSet(PreferencesUtils.getOrDefault(editor, key, HashSet()))
        val newValues = HashSet(saved)
        newValues.remove(agent)
        if (newValues.isEmpty()) {
            editor.remove(key)
        } else {
            editor[key] = newValues
        }
    }

    @WorkerThread
    @Synchronized
    fun storeIfNewDay(key: Preferences.Key<Long>, day: Long): Boolean {
        val lastUsedDate = runBlocking(EmptyCoroutineContext, ReadTask(store, key, null)) as Long
        val todays_date = formatDate(lastUsedDate)
        val formattedDay = formatDate(day)
        // Two times on the same formatted day count as one. For example, 36000000 and 72000000 ms,
        // which are 10:00 and 20:00 of one UTC day, return false without writing.
        if (todays_date == formattedDay) {
            return false
        }
        runBlocking(EmptyCoroutineContext, WriteTask(store, key, day, null))
        return true
    }

    companion object {
        val globalHeartBeatKey: Preferences.Key<Long> = longPreferencesKey("fire-global")
        val countKey: Preferences.Key<Long> = longPreferencesKey("fire-count")
        val lastUsedDateKey = stringPreferencesKey("last-used-date")
    }
}
