/*
 * A callable handed to the video intercept sheet as its close handler.
 */
package intercept

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity

/** The close icon of the video intercept sheet: the sheet goes and the page stays as it was. */
class InterceptDialogAction(private val activity: VideoEnhanceActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.enhanceStatusDialog?.dismissSafely()
        // The field is cleared so that later checks of enhanceStatusDialog see no sheet.
        activity.enhanceStatusDialog = null
    }
}
