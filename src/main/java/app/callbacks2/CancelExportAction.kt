/*
 * Click callback for the export-failed dialog. It ignores the dialog it receives and finishes the
 * exporting activity it was built with.
 */
package app.callbacks2

import app.dialog.CommonTipsDialog
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoExportingActivity

/** The cancel button of the export-failed dialog: the exporting page closes. */
class CancelExportAction(private val activity: VideoExportingActivity, private val kind: Int) : (CommonTipsDialog) -> Unit {
    override fun invoke(dialog: CommonTipsDialog) {
        activity.finish()
    }
}
