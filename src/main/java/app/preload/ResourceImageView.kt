/*
 * Shows a drawable resource by loading its mapped url instead of the packaged image. The entry
 * name of the resource id is looked up in the shared resource map. If a url is found, AsyncImage
 * loads and displays it. Otherwise a warning is logged and nothing is drawn.
 */
package app.preload

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import androidx.compose.ui.layout.ContentScale
import logging.AppLogger

object ResourceImageView {
    @Composable
    fun showResourceImage(
        modifier: Modifier,
        resId: Int,
        contentDescription: String? = null,
        contentScale: ContentScale = ContentScale.Crop
    ) {
        val context = LocalContext.current
        // Remembered, so recompositions reuse the map without reading the lazy holder again.
        val resourceMap = remember {
            ResourceMapHolder.resourceMapLazy.value
        }
        // An id with no resource makes getResourceEntryName throw Resources.NotFoundException.
        val identifier = context.resources.getResourceEntryName(resId)
        val url = resourceMap[identifier]
        if (url != null) {
            AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
        } else {
            val logger = AppLogger
            logger.i("ResManager")
            logger.w { "no preloaded image for $identifier" }
        }
    }
}
