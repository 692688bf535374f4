package ui.compose

import androidx.compose.ui.Modifier

/** [debounceClickable] under the name some callers use. */
fun Modifier.clickableDebounce(
    debounceMillis: Long = DebounceDefaults.DEFAULT_DEBOUNCE_MILLIS,
    onClick: () -> Unit,
): Modifier = debounceClickable(debounceMillis, onClick = onClick)
