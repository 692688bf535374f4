/*
 * Builds a selectable Modifier from the stored selected flag, role and click handler, and draws
 * feedback with whatever indication LocalIndication currently provides.
 */
package app.ui.toggle

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class SelectableModifierFactory(
    val selected: Boolean,
    val role: Role?,
    val onClick: () -> Unit
) : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val indication = LocalIndication.current
        // With an IndicationNodeFactory the source is left null; any other indication, including
        // null, gets a MutableInteractionSource that remember keeps across recompositions.
        val interactionSource = if (indication is IndicationNodeFactory) {
            null
        } else {
            remember { MutableInteractionSource() }
        }
        // Selection is always enabled here, so callers control only selected, role and onClick.
        val it: Modifier = Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = indication,
            enabled = true,
            role = role,
            onClick = onClick
        )
        return it
    }
}
