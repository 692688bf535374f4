/*
 * Hands its arguments unchanged, in the same order, to TemplatePreview, which does all the
 * drawing; frameMs and the image loader are only passed along.
 */
package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.ImageLoader
import preview.TemplatePreview

/** A template's cover in the post-download sheet: the cover image with the sample video over it. */
@Composable
fun TemplateVideoCover(imageUrl: String, videoUrl: String, modifier: Modifier, frameMs: Int, imageLoader: ImageLoader) {
    TemplatePreview(imageUrl, videoUrl, modifier, frameMs, imageLoader)
}
