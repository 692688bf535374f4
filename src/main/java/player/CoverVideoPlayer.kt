/*
 * Passes the URLs, the modifier and the frame time straight to TemplatePreview, together with the
 * app's image loader.
 */
package player

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import preview.TemplatePreview
import util.appImageLoader

/** A template card's cover on the AI tab: the cover image with the sample video over it. */
@Composable
fun CoverVideoPlayer(coverUrl: String, videoUrl: String, modifier: Modifier, frameMs: Int, options: Any? = null) {
    TemplatePreview(coverUrl, videoUrl, modifier, frameMs, appImageLoader())
}
