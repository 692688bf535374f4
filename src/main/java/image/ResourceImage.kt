/*
 * Loads the drawable with painterResource, which takes vector or bitmap resources, and passes the
 * scale through. contentDescription has no default, so each caller chooses it, and null marks the
 * image as decorative.
 */
package image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** A drawable resource drawn as an image. */
@Composable
fun ResourceImage(
    modifier: Modifier,
    @DrawableRes id: Int,
    contentDescription: String?,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Image(
        painter = painterResource(id),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}
