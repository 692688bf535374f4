/*
 * Suspending fade for a feedback button: it sets visibleState to true first, then animates the
 * shared alpha to 0 over 500 ms and resumes its caller when the animation ends.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

class FeedbackButtonAnimation(
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val visibleState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        visibleState.value = true
        alpha.animateTo(
            targetValue = 0f,
            animationSpec = tween(500)
        )
    }
}
