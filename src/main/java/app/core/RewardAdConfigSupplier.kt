/*
 * Each invoke returns a new coroutine Mutex, so callers must keep one and reuse it.
 */
package app.core

import kotlinx.coroutines.sync.Mutex

/** Makes the lock that keeps two storage scans from running at once. */
class RewardAdConfigSupplier : () -> Any? {
    override fun invoke(): Any? = Mutex()
}
