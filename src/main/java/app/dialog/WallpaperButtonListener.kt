/*
 * Handles a wallpaper button click: logs a wallpaper_btn_click event with the dialog's tag under
 * "from", runs the dialog's optional completion action, then dismisses the dialog.
 */
package app.dialog

import android.view.View
import app.download.EventAgent

class WallpaperButtonListener(val dialog: FileOperationDialog) : (View) -> Unit {

    override fun invoke(it: View) {
        EventAgent.logEvent("wallpaper_btn_click", androidx.core.os.bundleOf(Pair("from", dialog.tag)))
        val onCompleteAction = dialog.onCompleteAction
        if (onCompleteAction != null) {
            onCompleteAction.invoke()
        }
        dialog.dismissSafely()
    }
}
