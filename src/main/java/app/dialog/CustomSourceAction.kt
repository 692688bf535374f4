/*
 * Switches the settings download source to "custom" when it is not already set to that.
 */
package app.dialog

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import selnevia.instagram.video.downloader.photo.view.activity.ChooseCustomFolderCoroutine
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomSourceAction(val activity: SettingsViewModel, val sourceState: MutableState<String>, val uriState: MutableState<Uri>, val errorState: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        // Does nothing when "custom" is already selected.
        if (sourceState.value != "custom") {
            // With no folder URI yet, the folder chooser is launched on the main dispatcher and
            // errorState is set to "custom". sourceState keeps its old value, so applySelectType
            // receives that old value. With a URI present, the source becomes "custom" at once and
            // that value is applied.
            if (uriState.value == Uri.EMPTY) {
                val settings = activity
                settings.viewModelScope.launch(
                    Dispatchers.Main,
                    block = ChooseCustomFolderCoroutine(settings, null)
                )
                errorState.value = "custom"
            } else {
                sourceState.value = "custom"
            }
            activity.applySelectType(sourceState.value)
        }
    }
}
