/*
 * Dialog callback that ignores the CommonTipsDialog it receives and finishes the video enhance
 * activity.
 */
package app.enhance2

import app.dialog.CommonTipsDialog
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity

class VideoEnhanceCloseListener(
        private val activity: VideoEnhanceActivity
) : (CommonTipsDialog) -> Unit {
    override fun invoke(dialog: CommonTipsDialog) {
        activity.finish()
    }
}
