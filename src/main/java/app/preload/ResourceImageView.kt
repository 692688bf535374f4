package app.preload

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.v_2
import androidx.compose.ui.layout.ContentScale
import purchase.q_2

object ResourceImageView {
    @Composable
    fun showResourceImage(
        modifier: Modifier,
        resId: Int,
        contentDescription: String? = null,
        contentScale: ContentScale = ContentScale.Crop
    ) {
        val context = LocalContext.current
        // Keeps the map across recompositions, so the lazy holder is read only once per
        // composition.
        val resourceMap = remember {
            ResourceMapHolder.resourceMapLazy.value
        }
        // Looks up by entry name, not id. An id unknown to the resources throws
        // Resources.NotFoundException.
        val identifier = context.resources.getResourceEntryName(resId)
        val url = resourceMap[identifier]
        if (url != null) {
            v_2.a(url, contentDescription, modifier, null, null, contentScale)
        } else {
            val logger = r90.a_2.a
            logger.i("ResManager")
            logger.b(remember { q_2(1) })
        }
    }
}
