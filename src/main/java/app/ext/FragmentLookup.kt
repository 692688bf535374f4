/*
 * Returns the value looked up by lookupKey, whose initializer yields null, only when
 * parentFragment.H().o is true, and null otherwise.
 */
package app.ext

import o2.f_2
import o2.i_2

val lookupKey = i_2<PurchaseScopeHolder?> { null }



fun findIfEnabled(parentFragment: f_2): PurchaseScopeHolder? {
    return if (parentFragment.H().o) {
        parentFragment.B(lookupKey)
    } else {
        null
    }
}
