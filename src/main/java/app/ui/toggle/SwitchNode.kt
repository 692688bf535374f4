package app.ui.toggle

import app.format.e0_2
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.state.ToggleableState

/**
 * The click handler passed to e0_2 captures the constructor values. Later changes to checked or
 * onCheckedChange do not reach it.
 */
class SwitchNode(
    checked: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: IndicationNodeFactory?,
    enabled: Boolean,
    role: Role?,
    onCheckedChange: (Boolean) -> Unit
) : e0_2(
    interactionSource,
    indication,
    enabled,
    null,
    role,
    { onCheckedChange(!checked) }
) {

    var checked: Boolean = checked
    var onCheckedChange: (Boolean) -> Unit = onCheckedChange

    // Reads the current properties at call time. For example, with checked true it calls
    // onCheckedChange(false).
    val toggleAction: () -> Unit = {
        this.onCheckedChange(!this.checked)
    }

    override fun applyAdditionalSemantics(receiver: SemanticsPropertyReceiver) {
        // Only two states are mapped, so Indeterminate is never reported.
        val tmp1 = if (this.checked) {
            ToggleableState.On
        } else {
            ToggleableState.Off
        }
        receiver[SemanticsProperties.ToggleableState] = tmp1
    }
}
