/*
 * Wraps a single FirebaseRemoteConfig behind a lazily created singleton. It offers typed reads, a
 * fetch-and-activate task, fetch settings and update listeners. fetchNow and fetchSettings share
 * fetchTask under this object's lock, so callers waiting on fetchSettings get the latest fetch.
 */
package app.instance

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's handle on Firebase Remote Config: typed reads of remote flags and values, and the
 * fetch that refreshes them.
 */
class FeatureFlags private constructor(private val config: FirebaseRemoteConfig) {

    /** Runs config work (such as applying fetch settings) off the main thread. */
    val configExecutor: Executor = Executors.newSingleThreadExecutor()

    /**
     * Null until the first fetch starts. Each fetchNow replaces it.
     */
    private var fetchTask: Task<Any>? = null

    /**
     * Reads the last activated value. A key with no value gives Firebase's static default: "" for
     * strings, 0 for numbers and false for booleans.
     */
    fun getString(key: String): String = config.getString(key)

    fun getLong(key: String): Long = config.getLong(key)

    fun getBoolean(key: String): Boolean = config.getBoolean(key)

    fun getDouble(key: String): Double = config.getDouble(key)

    /** A flag is on when its remote value reads as true. */
    fun isEnabled(key: String): Boolean = config.getBoolean(key)

    /** Starts a fetch of the remote values and activates them once fetched. */
    @Synchronized
    fun fetchNow() {
        // fetchAndActivate gives a Task<Boolean>. The cast only widens the type parameter, which
        // is erased at run time.
        @Suppress("UNCHECKED_CAST")
        fetchTask = config.fetchAndActivate() as Task<Any>
    }

    /** The task of the latest fetch, starting one if none ran yet. */
    @Synchronized
    fun fetchSettings(): Task<Any> = fetchTask ?: run {
        // Both calls run under the same lock, so fetchTask is set when the !! runs.
        fetchNow()
        fetchTask!!
    }

    /** Applies the fetch settings: the least time between two fetches. */
    fun setConfigSettings(settings: FetchSettings): Task<Void> =
        config.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(settings.minimumFetchIntervalInSeconds)
                .build()
        )

    /** Registers a listener told of every later remote update. */
    fun addListener(listener: ConfigUpdateListener) {
        // The listener is told of real-time updates after it is added.
        config.addOnConfigUpdateListener(listener)
    }

    companion object {
        /**
         * Volatile makes the double-checked creation below publish a fully built instance to other
         * threads.
         */
        @Volatile
        private var instance: FeatureFlags? = null

        @JvmStatic
        fun getInstance(): FeatureFlags = instance ?: synchronized(this) {
            // Checks again under the lock, so two threads that race cannot create two instances.
            instance ?: FeatureFlags(FirebaseRemoteConfig.getInstance()).also { instance = it }
        }

        /**
         * Returns the same singleton as getInstance.
         */
        @JvmStatic
        fun current(): FeatureFlags = getInstance()
    }
}
