/*
 * A single process-wide flag that starts false; collectors of isShowing see each change.
 */
package app.skin

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the "skin expired" dialog is up: set when the skin in use may no longer be used. */
object SkinExpiredTrigger {
    val isShowing = MutableStateFlow(false)
}
