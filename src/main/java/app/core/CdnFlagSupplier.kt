/*
 * Each call returns a new Mutex, so only a kept instance is shared.
 */
package app.core

import kotlinx.coroutines.sync.Mutex

/** Makes the lock that keeps two storage clean-ups from running at once. */
class CdnFlagSupplier : () -> Any? {
    override fun invoke(): Any? = Mutex()
}
