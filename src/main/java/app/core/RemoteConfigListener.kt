/*
 * Logs each update and asks FeatureFlags to fetch. The rest happens in the completion listener of
 * the fetch task.
 */
package app.core

import app.instance.FeatureFlags
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import logging.AppLogger

/**
 * Real-time remote-config updates: the new values are fetched and activated, then applied, and the
 * collectors of RemoteConfig.configUpdates hear of each updated key.
 */
class RemoteConfigListener : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        val keys = configUpdate.updatedKeys
        AppLogger.tag("RemoteConfig")
        AppLogger.log { "remote config:: onUpdate: $keys" }
        FeatureFlags.getInstance().fetchNow()
        // addOnCompleteListener also fires on failure, so applyConfig and the key emits run even
        // when the fetch failed.
        FeatureFlags.getInstance().fetchSettings().addOnCompleteListener {
            RemoteConfig.applyConfig()
            // Keys go out only after applyConfig, so collectors read the new values; tryEmit never
            // suspends this callback.
            keys.forEach { RemoteConfig.configUpdates.tryEmit(it) }
        }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        AppLogger.tag("RemoteConfig")
        AppLogger.e(error) { "remote config:: onUpdate error: $error" }
    }
}
