/*
 * Callback for a dialog button that starts the export again through the exporting page's view
 * model.
 */
package exportactions

import app.dialog.CommonTipsDialog
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoExportingActivity

/** "Retry" of the export-failed dialog: the same video and filter are exported again. */
class RetryExportAction(private val activity: VideoExportingActivity, private val kind: Int) : (CommonTipsDialog) -> Unit {
    override fun invoke(dialog: CommonTipsDialog) {
        activity.viewModel.export()
    }
}
