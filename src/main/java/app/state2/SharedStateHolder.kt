/*
 * Holds a MutableStateFlow of a list that starts empty.
 */
package app.state2

import kotlinx.coroutines.flow.MutableStateFlow
import content.ParseInput

class SharedStateHolder<T : ParseInput, R> {
    val state = MutableStateFlow(emptyList<Any>())
}
