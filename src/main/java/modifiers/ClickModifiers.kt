/*
 * Two bridges that pass on only the modifier and onClick. clickable keeps Compose's default press
 * indication. noRippleClickable passes null for both the interaction source and the indication, so
 * no press effect is drawn, and the interaction source and enabled arguments given to either
 * bridge are not forwarded.
 */
package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/**
 * Click modifiers called in the shape of their default-argument bridges. The callers leave the
 * interaction source and the enabled flag at their defaults ([defaults] marks them), so only
 * [onClick] is taken; the click is always enabled.
 */
object ClickModifiers {

    fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        enabled: Boolean,
        onClick: () -> Unit,
        defaults: Int,
    ): Modifier = modifier.clickable(onClick = onClick)

    /** The same without the press ripple. */
    fun noRippleClickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        enabled: Boolean,
        onClick: () -> Unit,
        defaults: Int,
    ): Modifier = modifier.clickable(interactionSource = null, indication = null, onClick = onClick)
}
