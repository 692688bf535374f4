/*
 * Builds a composed modifier, so each use site gets its own SafeClickableModifier, given the
 * enabled flag, ripple flag, handler and interval in that order.
 */
package ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.ui.clickable.SafeClickableModifier

/**
 * A clickable that drops clicks within [debounceInterval] ms of the last one; [flag] hides the
 * ripple. A null interval lets every click through.
 */
fun Modifier.debouncedClickable(
    debounceInterval: Long? = 500L,
    flag: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    SafeClickableModifier(enabled, flag, onClick, debounceInterval)(this)
}
