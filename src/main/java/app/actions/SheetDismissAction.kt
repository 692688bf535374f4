/*
 * Only sets the shared sheet-visibility flag to false; unlike the close action, it does not clear
 * the selection.
 */
package app.actions

import app.main.MainUiState

/**
 * The media-select sheet's dismiss request (back, or a tap outside): hides the sheet. [target] is
 * the sheet's view model, [kind] the caller's tag.
 */
class SheetDismissAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        MainUiState.mediaSelectSheetVisible.value = false
    }
}
