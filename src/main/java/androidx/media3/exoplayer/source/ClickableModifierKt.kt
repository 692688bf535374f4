/*
 * Adds a debounced click handler to a Modifier by chaining a SafeClickableModifier built from
 * enabled, flag, onClick and the interval (default 500), with no inspector info.
 */
package androidx.media3.exoplayer.source

import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import inspector.InspectorDefaults
import app.ui.clickable.SafeClickableModifier

fun Modifier.debouncedClickable(
    debounceInterval: Long? = 500L,
    flag: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier {
    return c_2.a(
        this,
        InspectorDefaults.noInfo,
        SafeClickableModifier(enabled, flag, onClick, debounceInterval)
    )
}
