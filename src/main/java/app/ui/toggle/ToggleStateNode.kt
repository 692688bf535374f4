/*
 * Clickable node built on e0_2 that passes its click settings through and reports the state field
 * as its ToggleableState semantics, which can be On, Off or Indeterminate.
 */
package app.ui.toggle

import app.format.e0_2
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.state.ToggleableState

class ToggleStateNode(
    interactionSource: MutableInteractionSource?,
    indication: IndicationNodeFactory?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit
) : e0_2(interactionSource, indication, enabled, onClickLabel, role, onClick) {

    /**
     * Must be assigned before semantics are applied, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: ToggleableState

    override fun applyAdditionalSemantics(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.ToggleableState] = state
    }
}
