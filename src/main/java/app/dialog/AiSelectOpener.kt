/*
 * Click handler that closes the FileOperationDialog and then opens AiSelectMediaActivity for the
 * dialog's task.
 */
package app.dialog

import android.view.View
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.AiSelectMediaActivity

class AiSelectOpener(private val dialog: FileOperationDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        // The dialog is dismissed before the activity starts, and the source passed on is
        // fromSource with "More" appended.
        dialog.dismissSafely()
        AiSelectMediaActivity.Launcher.start(
            dialog.context,
            "${dialog.fromSource}More",
            dialog.taskVO
        )
    }
}
