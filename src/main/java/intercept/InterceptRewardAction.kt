/*
 * A callable the video intercept sheet runs once its rewarded ad pays out.
 */
package intercept

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity

/** The rewarded ad of the video intercept sheet paid out: the sheet goes and the export starts. */
class InterceptRewardAction(private val activity: VideoEnhanceActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.enhanceStatusDialog?.dismissSafely()
        // The sheet is dismissed before the export starts; the dialog field is not cleared here.
        activity.exportVideo()
    }
}
