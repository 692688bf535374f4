/*
 * A value of 0 or below gives 2, e.g. 3 gives 3 and 0 gives 2.
 */
package app.core

import app.instance.FeatureFlags

/**
 * Config values read once (kind 2: how many times a failed download is retried, from the remote
 * "download_retry_times", 2 when unset).
 */
class ConfigChainSupplier(private val kind: Int) : () -> Int {
    override fun invoke(): Int =
        FeatureFlags.getInstance().getLong("download_retry_times").toInt().takeIf { it > 0 } ?: 2
}
