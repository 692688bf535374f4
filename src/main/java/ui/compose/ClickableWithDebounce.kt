/*
 * Builds a clickable Modifier whose click handler comes from debounceClick, with the state and
 * interaction source remembered across recompositions.
 */
package ui.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// 定义一个类来封装可点击和去抖动的功能
internal class ClickableWithDebounce(
    private val enabled: Boolean,
    private val consumeClicks: Boolean,
    private val onClick: () -> Unit,
    private val debounceMillis: Long?
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val clickState =
            remember { ClickState(debounceMillis) }
        val interactionSource = remember { MutableInteractionSource() }
        // The enabled flag carries hideIndication: true drops the indication, while false uses the
        // theme's LocalIndication.
        val indication = if (enabled)
            null
        else
            LocalIndication.current
        // Recreated only when onClick or the remembered state changes, so passing a new lambda
        // instance on a recomposition gives a new handler.
        val onClickWithDebounce = remember(clickState, onClick) {
            debounceClick(clickState, onClick)
        }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = consumeClicks,
            onClick = onClickWithDebounce
        )
    }
}
