/*
 * Clickable node built on e0_2 that forwards its click settings unchanged and adds one semantics
 * entry, SemanticsProperties.G, taken from checked.
 */
package app.ui.toggle

import app.format.e0_2
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ToggleNode(
    interactionSource: MutableInteractionSource?,
    indication: IndicationNodeFactory?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit
) : e0_2(interactionSource, indication, enabled, onClickLabel, role, onClick) {

    /**
     * Starts false, and nothing in this class changes it, so a click alone leaves the reported
     * value as it was.
     */
    var checked: Boolean = false

    override fun applyAdditionalSemantics(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.G] = this.checked
    }
}
