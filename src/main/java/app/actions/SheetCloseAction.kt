/*
 * Casts target to MultiSelectViewModel, so any other target throws ClassCastException; the
 * selection is cleared before the shared sheet-visibility flag is set to false.
 */
package app.actions

import app.floating2.MultiSelectViewModel
import app.main.MainUiState

/**
 * The close button of the home's media-select sheet: clears the selection (logging the close) and
 * hides the sheet. [kind] is the caller's tag.
 */
class SheetCloseAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as MultiSelectViewModel).onCloseClick()
        MainUiState.mediaSelectSheetVisible.value = false
    }
}
