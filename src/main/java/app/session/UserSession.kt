/*
 * Keeps two counters as state flows, seeded from the preferences at construction and read again by
 * refresh. The other count getters all return successCount's value, and the companion's get
 * supplies one instance per process.
 */
package app.session

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.core.PrefsHelper2
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user's download counters of this install: [successCount] counts every successful download
 * ("download_success_times" in the preferences), [successCountNew] the ones since the download
 * list last reset it ("download_success_times_new"). The download-success collector raises both
 * and stores them; ads wait for the first successful download.
 */
class UserSession private constructor(val context: Context) {

    /**
     * Seeded once when the instance is made; later writes to the preferences show up only after
     * refresh.
     */
    val successCount = MutableStateFlow(PrefsHelper2.getInt3(context, "download_success_times"))

    val successCountNew = MutableStateFlow(PrefsHelper2.getInt3(context, "download_success_times_new"))

    /** Set once a successful download was seen, so that the check stays passed. */
    var confirmed = false

    fun currentSuccessCount(): Int = successCount.value

    /** The successful downloads so far; ads show only once it is above zero. */
    fun remainingCount(): Int = currentSuccessCount()

    val counts: Int get() = currentSuccessCount()

    /**
     * Made on first use; it mirrors successCount while it is observed.
     */
    val countLiveData: LiveData<Int> by lazy { successCount.asLiveData() }

    /**
     * Reads both counters again from the preferences, where the download-success collector stores
     * them. [force] also clears [confirmed], so that the next check looks at the count again.
     */
    fun refresh(force: Boolean) {
        // Replaces whatever the flows hold with the stored numbers; the flows' collectors are
        // notified only when a value differs.
        successCount.value = PrefsHelper2.getInt3(context, "download_success_times")
        successCountNew.value = PrefsHelper2.getInt3(context, "download_success_times_new")
        if (force) {
            confirmed = false
        }
    }

    companion object {
        /**
         * Volatile, with a second null check inside synchronized, so two threads racing into get
         * build just one instance.
         */
        @Volatile
        private var instance: UserSession? = null

        fun get(): UserSession =
            instance ?: synchronized(this) {
                // Uses the application context, so the singleton holds no activity.
                instance ?: UserSession(AppContextHolder.getAppContext()).also { instance = it }
            }

        /** Same as [get]. */
        fun current(): UserSession = get()

        /** Same as [get]. */
        fun getInstance(): UserSession = get()
    }
}
