/*
 * Reads the delay from FeatureFlags2 again on every call; wrapping it in lazy() keeps the first
 * value.
 */
package app.core

import app.instance.FeatureFlags2

/** Reads how long ad preloading waits after start, in seconds (remote "ad_preload_delay_seconds"). */
class AdPreloadIntervalSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = FeatureFlags2.getInstance().getLong("ad_preload_delay_seconds")
}
