package ui.compose

import androidx.compose.ui.Modifier

/**
 * [clickable] with its debounce: clicks closer than [debounceMillis] to the last one are dropped,
 * unless [debouncedDisabled] turns the debounce off.
 */
fun Modifier.debounceClickable(
    debounceMillis: Long = DebounceDefaults.DEFAULT_DEBOUNCE_MILLIS,
    debouncedDisabled: Boolean = false,
    onClick: () -> Unit,
): Modifier = clickable(if (debouncedDisabled) null else debounceMillis, onClick = onClick)
