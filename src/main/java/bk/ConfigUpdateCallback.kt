package bk

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class ConfigUpdateCallback(
    manager: RemoteConfigManager2,
    private val firebaseConfig: mt.f_2,
    private val keyListener: PendingTaskQuery,
) : mt.b_2 {
    /**
     * Update errors are only logged, and no listener is notified.
     */
    override fun a(e: FirebaseRemoteConfigException) {
        RemoteConfigState.getLogger().log(ConfigErrorLog(e, 0))
    }

    override fun b(updatedKeys: mt.a_2) {
        RemoteConfigState.getLogger().log(DelayedTask(updatedKeys, 0))
        // Updated keys reach the listener only after this task completes, not during this call.
        this.firebaseConfig.b().addOnCompleteListener(
            UpdatedKeysListener(updatedKeys, this.keyListener),
        )
    }
}
