/*
 * The flow starts empty, and each new value replaces the previous text.
 */
package app.compose3

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the text typed into an input field, as a flow its screen collects. */
class TextInputState {
    val textFlow = MutableStateFlow("")
}
