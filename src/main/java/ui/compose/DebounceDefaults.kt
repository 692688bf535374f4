/*
 * Default debounce interval of 500 ms, used by the clickable extension.
 */
package ui.compose

object DebounceDefaults {
    const val DEFAULT_DEBOUNCE_MILLIS = 500L
}
