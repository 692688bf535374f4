/*
 * Exposes the home's dialog flag under a parse-flow name: the field holds what
 * MainUiState.downloadState gave when this object was loaded, so writing to it changes the home's
 * state.
 */
package app.state

import app.callbacks.ShowGuideDialogAction
import app.main.MainUiState

/** State of the parse flow that the home screen's dialogs read. */
object ParseStateHolder {
    /** Whether the "invalid link" dialog shows: the home's flag that an unsupported link sets. */
    @JvmField
    val invalidUrlDialogVisible = MainUiState.downloadState

    /** Closes the invalid-link dialog and shows the download guide over the home. */
    @JvmStatic
    fun showTutorial() {
        // Clearing the flag first closes the invalid-link dialog before the guide opens over the
        // home.
        invalidUrlDialogVisible.value = false
        ShowGuideDialogAction(0).invoke()
    }
}
