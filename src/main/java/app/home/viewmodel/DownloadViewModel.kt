package app.home.viewmodel

import androidx.lifecycle.ViewModel
import app.analytics.EventParams
import app.events.ScreenEvent
import homemodel.EmptyHomeAction
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity

/**
 * The view model of the home's empty state. It carries no state and needs no factory.
 */
class DownloadViewModel : ViewModel() {

    /** Handles the empty state's actions. */
    fun onAction(action: EmptyHomeAction) {
        when (action) {
            is EmptyHomeAction.OpenGallery ->
                DownloadHistoryActivity.Launcher.start(action.context, 0, EventParams.of(ScreenEvent.HOME_EMPTY))
            // The home's link field belongs to the activity's parse view model, which the home
            // tab shares.
            EmptyHomeAction.PasteFromClipboard ->
                MainActivity.instance?.let { it.mViewModel.pasteFromClipboard(it) }
        }
    }
}
