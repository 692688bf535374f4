/*
 * Log message for the start of a photo enhance, built when it is invoked rather than when the
 * holder is made.
 */
package enhanceui

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity

/** The log line of an enhance start: the credits it uses and the photo. */
class EnhanceLogHolder(
    private val imagePath: String,
    private val imageId: Int,
    private val activity: PhotoEnhanceActivity,
) : () -> Any? {
    /**
     * The text labels imageId as credits, so the number logged is the image id under that name.
     */
    override fun invoke(): Any? = "PhotoEnhanceTT:: startEnhance: credits=$imageId, imagePath=$imagePath"
}
