/*
 * Configures the FirebaseRemoteConfig singleton as soon as an instance is constructed. It sets a
 * minimum fetch interval and then starts one fetchAndActivate, whose completion reaches
 * activeTaskQuery through FetchCompleteListener. It also registers ConfigUpdateCallback, so that
 * later real-time updates reach pendingTaskQuery.
 */
package bk

import com.google.android.gms.tasks.Tasks
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigManager2(activeTaskQuery: ActiveTaskQuery, pendingTaskQuery: PendingTaskQuery) {
    val minimumFetchInterval: Long

    init {
        // 60 minutes expressed in seconds, which is 3600, the unit that
        // setMinimumFetchIntervalInSeconds expects.
        this.minimumFetchInterval = 60.toDuration(DurationUnit.MINUTES).toLong(DurationUnit.SECONDS)
        val firebaseConfig = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        settingsBuilder.setMinimumFetchIntervalInSeconds(minimumFetchInterval)
        val settings = settingsBuilder.build()
        firebaseConfig.setConfigSettingsAsync(settings)
        firebaseConfig.getAll()
        firebaseConfig.fetchAndActivate().addOnCompleteListener(
            FetchCompleteListener(activeTaskQuery, this, firebaseConfig),
        )
        firebaseConfig.addOnConfigUpdateListener(
            ConfigUpdateCallback(this, firebaseConfig, pendingTaskQuery),
        )
    }
}
