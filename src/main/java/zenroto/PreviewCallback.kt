/*
 * PreviewCallback, run when more items arrive, clears the activity's loadingMore flag and posts a
 * PageRefreshRunnable on enhanceHandler after 300 ms. AnimatedVerticalOffset turns an Animatable's
 * float into an offset with only a vertical part.
 */
package zenroto

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.media.TaskItemWrapper
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import kotlin.math.roundToInt

class PreviewCallback(private val activity: ZenroToActivity) : (List<TaskItemWrapper>) -> Unit {


    /**
     * The items argument is not read; the refresh is left to PageRefreshRunnable.
     */
    override fun invoke(items: List<TaskItemWrapper>) {
        activity.apply {
            loadingMore = false

            enhanceHandler.postDelayed(PageRefreshRunnable(this), 300)
        }

    }
}

// Vertical offset that follows the current animated value
class AnimatedVerticalOffset(private val animatable: Animatable<Float, AnimationVector1D>) : (Density) -> IntOffset {
    /**
     * Rounds to the nearest pixel, so 12.6 gives 13; density is not used.
     */
    override fun invoke(density: Density): IntOffset =
        IntOffset(0, animatable.value.roundToInt())
}
