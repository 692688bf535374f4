package ui.compose

import u70.k1_2
import u70.m1_2

object DebounceDefaults {
    const val DEFAULT_DEBOUNCE_MILLIS = 500L

    /**
     * Built once when DebounceDefaults is first used.
     */
    val debounceChannel: m1_2 = k1_2.a_2.a(2)
}
