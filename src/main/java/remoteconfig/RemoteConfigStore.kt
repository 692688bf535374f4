/*
 * A single, lazily built reader that gets remote settings through AppConfig, with an empty
 * default.
 */
package remoteconfig

import app.core.AppConfig

/**
 * The remote settings read as plain strings, "" for a key that isn't set.
 */
class RemoteConfigStore private constructor() {
    fun getString(key: String): String = AppConfig.getConfigOrDefault(key, "")

    companion object {
        // Without the JvmName, the private property's getter would clash with getInstance on the
        // JVM.
        @get:JvmName("instanceValue")
        private val instance by lazy { RemoteConfigStore() }

        @JvmStatic
        fun getInstance(): RemoteConfigStore = instance
    }
}
