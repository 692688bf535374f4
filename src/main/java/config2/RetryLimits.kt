/*
 * Computes two retry counts once at initialization: maxRetryAttempts is twice the base plus one,
 * and clampedMaxAttempts is the base plus one, replaced by 6 once it reaches
 * maxWaitTimeoutSeconds.
 */
package config2

import app.core.ConfigChainSupplier
import app.core.ConfigValueSupplier2

object RetryLimits {

    val maxRetryAttempts: Int

    val maxWaitTimeoutSeconds: Int by lazy(ConfigValueSupplier2(2))

    val clampedMaxAttempts: Int

    init {
        val baseAttempts by lazy(ConfigChainSupplier(2))
        val next = baseAttempts + 1
        maxRetryAttempts = baseAttempts * 2 + 1
        // 达到上限时取 6
        clampedMaxAttempts = if (next >= maxWaitTimeoutSeconds) 6 else next
    }
}
