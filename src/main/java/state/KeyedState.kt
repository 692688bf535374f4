package state

import kotlinx.coroutines.flow.MutableStateFlow

/** A state of the home's dialogs and sheets, starting at initial; key tells the states apart in logs. */
fun <T> KeyedState(initial: T, key: Int): MutableStateFlow<T> = MutableStateFlow(initial)
