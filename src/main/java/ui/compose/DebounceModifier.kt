/*
 * Adds a debounced clickable to a Modifier; composed lets ClickableWithDebounce remember its state
 * for each call site.
 */
package ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A null debounceMillis is passed through unchanged to ClickState.
 */
fun Modifier.clickable(
    debounceMillis: Long? = DebounceDefaults.DEFAULT_DEBOUNCE_MILLIS,
    hideIndication: Boolean = false,
    consumeClicks: Boolean = true,
    onClick: () -> Unit
): Modifier {
    return composed {
        ClickableWithDebounce(
            enabled = hideIndication,
            consumeClicks = consumeClicks,
            onClick = onClick,
            debounceMillis = debounceMillis
        )(this)
    }
}
