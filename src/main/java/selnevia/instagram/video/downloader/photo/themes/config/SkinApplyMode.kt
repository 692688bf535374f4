/*
 * Declares the two modes a skin notification can open in.
 */
package selnevia.instagram.video.downloader.photo.themes.config

enum class SkinApplyMode {
    APPLY, PREVIEW;

    companion object
}
