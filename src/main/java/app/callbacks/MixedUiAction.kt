/*
 * Wraps one of three callbacks in a single function object, and type picks which one runs. 0 calls
 * context as a lambda, 1 opens the media picker from an AigcCreateActivity, and any other value
 * rebuilds theme state on an AbstractThemeActivity.
 */
package app.callbacks

import com.android.now.uicomponent.theme.AbstractThemeActivity
import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity
import aigc.picker.ui.AigcMediaPickerInput

class MixedUiAction(
    val context: Any,
    val type: Int,
) : () -> Any? {
    override fun invoke() = when(type) {
        0 -> {
            (context as () -> Unit).invoke()
        }
        1 -> {
            val ctx = context as AigcCreateActivity
            // The picker gets the fixed tag "create_change" and the event log type that the view
            // model state currently holds.
            val eventLogType = ctx.createViewModel.initialState.state.value.eventLogType
            ctx.resultLauncher.launch(AigcMediaPickerInput("create_change", eventLogType))
        }
        else -> {
            val ctx = context as AbstractThemeActivity
            ctx.createThemeState()
        }
    }
}
