/*
 * A factory lambda that returns the service for its kind. Kind 2 gives
 * FirebasePerformance.getInstance(), the shared instance; any other kind throws
 * IllegalArgumentException.
 */
package com.synerix.android.purchase2.data.repo.entitlement

import com.google.firebase.perf.FirebasePerformance

/**
 * Makes the lazily created services that R8 grouped here, by [kind]. Kind 2: the performance
 * tracker whose traces time the cache clean-up.
 */
class EntitlementInitializers(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        2 -> FirebasePerformance.getInstance()
        else -> throw IllegalArgumentException("EntitlementInitializers: unknown kind $kind")
    }
}
