/*
 * Draws a skin image from its URL in Compose, with Coil loading it through the app-wide loader.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image.ImageLoaderProvider
import coil.compose.AsyncImage

/**
 * A skin image drawn from its URL. The skin's images are preloaded into the app's image cache
 * (ResManager) before the skin is applied, so this reads them from that same loader.
 */
@Composable
fun ButtonCacheImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Passes the loader from ImageLoaderProvider, so this request uses the same loader, and its
    // cache, that the skin's preload fills.
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        imageLoader = ImageLoaderProvider.get(),
        modifier = modifier,
        contentScale = contentScale,
    )
}
