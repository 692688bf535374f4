/*
 * Holds a skin's image references, each empty by default.
 */
package selnevia.instagram.video.downloader.photo.themes.config

data class SkinRes(
    val homeBg: String = "",
    val homeIcon: String = "",
    val homeIconSelected: String = "",
    val downloadBg: String = "",
    val downloadIcon: String = "",
    val downloadIconSelected: String = "",
    val previewSmall: String = "",
    val previewBig: String = "",
    val shareImg: String = "",
    val buttonBgImage: String = "",
) {
    /**
     * Only the two backgrounds and both previews are required; the icons, share image and button
     * image may be empty.
     */
    fun isValid(): Boolean {
        return homeBg.isNotEmpty() &&
            downloadBg.isNotEmpty() &&
            previewSmall.isNotEmpty() &&
            previewBig.isNotEmpty()
    }
}
