/*
 * A process-wide singleton: the flag keeps its last value until set again, and state flow
 * collectors see each change.
 */
package home

import kotlinx.coroutines.flow.MutableStateFlow

/** Flags of the home that other screens set. */
object HomeState {
    /** Set when the in-app browser closes, so the home knows the user came back from it. */
    val browserFinished = MutableStateFlow(false)

    fun setBrowserFinished(finished: Boolean) {
        browserFinished.value = finished
    }
}
