/*
 * A value of 0 or below gives 6, e.g. 10 gives 10 and -1 gives 6.
 */
package app.core

import app.instance.FeatureFlags

/**
 * Config values read once (kind 2: the longest wait between download retries, in seconds, from the
 * remote "download_retry_max_wait_seconds", 6 when unset).
 */
class ConfigValueSupplier2(private val kind: Int) : () -> Int {
    override fun invoke(): Int =
        FeatureFlags.getInstance().getLong("download_retry_max_wait_seconds").toInt().takeIf { it > 0 } ?: 6
}
