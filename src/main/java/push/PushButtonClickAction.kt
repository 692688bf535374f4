/*
 * Click handler for the push dialog's main button, invoked as a plain function. It logs a
 * push_pop_btn_click event, hands the pending push bundle of the MainActivity to
 * MainEntryViewModel.handleFcmActionIntent, and then closes the dialog through saveLastCloseTime,
 * passing whether "do not show again" is checked.
 */
package push

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compat.ArrayConverter
import app.download.EventAgent
import app.main.MainViewModel
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.main.MainEntryViewModel

class PushButtonClickAction(
    val context: Context,
    val buttonTypeState: State<Map<String, Any?>>,
    val checkedState: MutableState<Boolean>,
    val mainViewModel: MainViewModel,
    val buttonName: String
) : Function0<Unit> {
    override fun invoke() {
        // buttonType "1" gives the label "Download"; any other value, including a missing key,
        // gives "View".
        val k = if (buttonTypeState.value["buttonType"] == "1") "Download" else "View"
        val buttonType = buttonTypeState.value["buttonType"] as? String
        val buttonTypeValue = buttonType ?: ""
        EventAgent.logEvent(
            "push_pop_btn_click",
            ArrayConverter.toBundle(
                Pair("name", buttonName),
                Pair("site", buttonTypeValue),
                Pair("type", k)
            )
        )

        // The bundle is null when context is not a MainActivity or its entry view model has no
        // value.
        val pushExtras = (context as? MainActivity)?.entryViewModel?.value?.pendingBundle
        MainEntryViewModel.handleFcmActionIntent(context, pushExtras)

        // Runs last, so the dialog is hidden only after the action has been dispatched.
        saveLastCloseTime(checkedState.value)
    }
}
