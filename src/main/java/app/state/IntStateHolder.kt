/*
 * Wraps the starting count in IntValueState, stores it through c4_2.g, and getCount casts the
 * state back to read it.
 */
package app.state

import androidx.compose.runtime.a4_2
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.MutableState

class IntStateHolder(count: Int) : IntProvider {
    val state: MutableState<Any?> = c4_2.g(IntValueState(count))
    override fun getCount(): Int = ((state as a4_2).value as IntValueState).value
}
