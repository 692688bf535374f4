/*
 * Receives real-time Firebase Remote Config events. An error is only logged. An update is logged
 * and then followed by fetchAndActivate, whose completion hands the changed keys to
 * UpdatedKeysListener and from there to the PendingTaskQuery.
 */
package bk

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class ConfigUpdateCallback(
    manager: RemoteConfigManager2,
    private val firebaseConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig,
    private val keyListener: PendingTaskQuery,
) : com.google.firebase.remoteconfig.ConfigUpdateListener {
    override fun onError(e: FirebaseRemoteConfigException) {
        RemoteConfigState.getLogger().log(ConfigErrorLog(e, 0))
    }

    override fun onUpdate(updatedKeys: com.google.firebase.remoteconfig.ConfigUpdate) {
        RemoteConfigState.getLogger().log(ConfigUpdatedLog(updatedKeys))
        // The keys are forwarded from the completion listener, so they are passed on only after
        // the fetch-and-activate attempt has finished.
        this.firebaseConfig.fetchAndActivate().addOnCompleteListener(
            UpdatedKeysListener(updatedKeys, this.keyListener),
        )
    }
}
