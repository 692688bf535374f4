/*
 * Maps a simple data view onto the shared paramsState of the welfare dialog. Reading turns the
 * current params back into WelfareDialogData; writing either clears the state or goes through
 * onInfoClick.
 */
package dialog

import app.welfare.data.ClaimSource
import app.welfare.data.WelfareType
import welfare.ui.WelfareInfoDialogParams
import welfare.ui.onInfoClick
import welfare.ui.paramsState

/** The content of the welfare info dialog, named by the welfare task it explains. */
data class WelfareDialogData(
    val title: String,
    val lines: ArrayList<String>,
    val needShowBuy: Boolean,
    val type: WelfareType,
)

/** Holds the welfare info dialog's content: setting [value] publishes the dialog for it. */
class WelfareDialogState {
    var value: WelfareDialogData?
        get() = paramsState.value?.let {
            // The type is converted by enum name in both directions, so WelfareType and
            // ClaimSource need the same constant names, or valueOf throws.
            WelfareDialogData(it.titleStr, it.textList, it.needShowBuy, WelfareType.valueOf(it.from.name))
        }
        set(data) {
            if (data == null) {
                paramsState.value = null
            } else {
                onInfoClick(WelfareInfoDialogParams(data.title, data.lines, data.needShowBuy, ClaimSource.valueOf(data.type.name)))
            }
        }
}

val welfareDialogState = WelfareDialogState()
