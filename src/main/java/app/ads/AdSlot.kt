/*
 * Holds a placement label and a state flow of the current ad index, starting at 0.
 */
package app.ads

import kotlinx.coroutines.flow.MutableStateFlow

/** A placement that shows its ads in turn; [indexState] is the index of the ad shown now. */
class AdSlot(val label: String) {
    @JvmField
    val indexState: MutableStateFlow<Int> = MutableStateFlow(0)
}
