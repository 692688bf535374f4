/*
 * Shows the download-finish dialog only when the overlay view model's tryAcquireSlot returns true.
 */
package app.main

import selnevia.instagram.video.downloader.photo.main.MainActivity

suspend fun checkFendaRenForDownloadFinish(activity: MainActivity) {
    with(activity.overlayViewModel.value) {
        if (tryAcquireSlot()) {
            MainUiState.showDownloadFinishDialog.value = true
        }
    }
}
