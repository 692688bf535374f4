/*
 * Clickable node built on e0_2 whose click calls onCheckedChange with the negated checked value,
 * and which reports On or Off as ToggleableState semantics. The base constructor needs the click
 * lambda before this object exists. So the private constructor receives a one-slot array, init
 * stores this in it, and the lambda finds the node through that slot.
 */
package app.ui.toggle

import app.format.e0_2
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.state.ToggleableState

/**
 * The click handler passed to e0_2 reads the current values of checked and onCheckedChange
 * at call time.
 */
class SwitchNode private constructor(
    checked: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: IndicationNodeFactory?,
    enabled: Boolean,
    role: Role?,
    onCheckedChange: (Boolean) -> Unit,
    self: Array<SwitchNode?>
) : e0_2(
    interactionSource,
    indication,
    enabled,
    null,
    role,
    { self[0]?.let { it.toggleAction() } }
) {

    constructor(
        checked: Boolean,
        interactionSource: MutableInteractionSource?,
        indication: IndicationNodeFactory?,
        enabled: Boolean,
        role: Role?,
        onCheckedChange: (Boolean) -> Unit
    ) : this(checked, interactionSource, indication, enabled, role, onCheckedChange, arrayOfNulls<SwitchNode>(1))

    // Until this line runs the slot is null, so the safe call makes an early click do nothing.
    init {
        self[0] = this
    }

    var checked: Boolean = checked
    var onCheckedChange: (Boolean) -> Unit = onCheckedChange

    // For example, when checked is false this calls onCheckedChange(true), while the checked field
    // itself is not changed here.
    val toggleAction: () -> Unit = {
        this.onCheckedChange(!this.checked)
    }

    override fun applyAdditionalSemantics(receiver: SemanticsPropertyReceiver) {
        val tmp1 = if (this.checked) {
            ToggleableState.On
        } else {
            ToggleableState.Off
        }
        receiver[SemanticsProperties.ToggleableState] = tmp1
    }
}
