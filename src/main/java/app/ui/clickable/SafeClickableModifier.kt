/*
 * Compose modifier factory. When enabled it adds clickable with optional indication and a
 * debounced onClick. When disabled it installs SafeClickHandler instead, so taps trigger nothing.
 */
package app.ui.clickable

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

class SafeClickableModifier(
    private val enabled: Boolean,
    private val disableIndication: Boolean,
    private val onClick: () -> Unit,
    private val debounceInterval: Long?
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so the last click time survives recomposition; the interval is read only when
        // the holder is first created.
        val clickTimestamp = remember { ClickTimestamp(debounceInterval) }
        return if (enabled) {
            val interaction = remember { MutableInteractionSource() }
            val indication = if (disableIndication) null else LocalIndication.current
            // Rebuilt only when onClick changes, so the same wrapper is kept across
            // recompositions.
            val safeOnClick = remember(clickTimestamp, onClick) {
                debouncedClick(clickTimestamp, onClick)
            }
            modifier.clickable(
                interactionSource = interaction,
                indication = indication,
                onClick = safeOnClick,
            )
        } else {
            // Keyed on Unit, so the handler is installed once and is not restarted on
            // recomposition.
            modifier.pointerInput(Unit, SafeClickHandler)
        }
    }
}
