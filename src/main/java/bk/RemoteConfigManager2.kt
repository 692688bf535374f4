package bk

import com.google.android.gms.tasks.Tasks
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Construction has side effects: each instance registers another completion listener and update
 * callback.
 */
class RemoteConfigManager2(activeTaskQuery: ActiveTaskQuery, pendingTaskQuery: PendingTaskQuery) {
    val minimumFetchInterval: Long

    init {
        // 60 minutes expressed in seconds, which is 3600.
        this.minimumFetchInterval = 60.toDuration(DurationUnit.MINUTES).toLong(DurationUnit.SECONDS)
        val firebaseConfig = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = mt.g_2.a_2()
        settingsBuilder.a(minimumFetchInterval)
        val settings = mt.g_2(settingsBuilder)
        Tasks.call(firebaseConfig.c, mt.d_2(firebaseConfig, settings))
        firebaseConfig.k()
        firebaseConfig.b().addOnCompleteListener(
            FetchCompleteListener(activeTaskQuery, this, firebaseConfig),
        )
        firebaseConfig.a(
            ConfigUpdateCallback(this, firebaseConfig, pendingTaskQuery),
        )
    }
}
