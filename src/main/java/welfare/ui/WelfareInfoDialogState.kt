/*
 * Holds the info dialog's shared state. onInfoClick stores the params, sets the loading flag that
 * the dialog waits on, and logs the click with its source name.
 */
package welfare.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import app.download.EventAgent
import app.main.MainUiState

@JvmField val paramsState = mutableStateOf<WelfareInfoDialogParams?>(null)
/**
 * A read-only view of the same state object, which the dialog composables read.
 */
val paramsStateReadOnly: State<WelfareInfoDialogParams?> = paramsState

/**
 * Setting the params and the flag here is what makes the dialog appear on the next recomposition.
 */
fun onInfoClick(params: WelfareInfoDialogParams) {
    paramsState.value = params
    // welfareInfoDialog only shows once this flag is true
    MainUiState.loadingFlowState.value = true
    EventAgent.logEvent(
        "welfare_dialog_click_info",
        bundleOf("from" to params.from.name.lowercase())
    )
}
