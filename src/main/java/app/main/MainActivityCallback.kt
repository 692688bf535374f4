/*
 * A CommonTipsDialog click listener that ignores the dialog and calls the activity's click
 * handler.
 */
package app.main

import selnevia.instagram.video.downloader.photo.main.MainActivity
import app.dialog.CommonTipsDialog

class MainActivityCallback(private val activity: MainActivity) : (CommonTipsDialog) -> Unit {
    override fun invoke(dialog: CommonTipsDialog) {
        activity.handleTipsDialogClick()
    }
}
