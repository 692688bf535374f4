/*
 * Wraps a close callback in a class whose composable extension, called inside an
 * AnimatedVisibility content lambda, draws the loading-close drawable as an icon that runs the
 * callback when tapped.
 */
package app.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.clickable
import app.task.ui.PainterIcon
import instagram.video.downloader.story.saver.ig.R

class AnimatedCloseButton(private val onClose: () -> Unit) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val painter = painterResource(R.drawable.ic_loading_close)
        // Remembered with onClose as the key, so the click lambda is rebuilt only when a different
        // callback is passed in.
        val onClick = remember(onClose) { { onClose() } }
        PainterIcon(
            modifier = Modifier.clickable(onClick = onClick),
            painter = painter,
        )
    }
}
