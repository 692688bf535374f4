/*
 * ValbeFenResumeEffect is the resume block of a LifecycleResumePauseEffect. hasFocus is a Ref
 * shared with the composable, so its value survives between resumes. Each resume returns a new
 * ValbeFenPauseObserver for the matching pause.
 */
package home.ads

import ads.flipper.FlipperAdView
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlin.jvm.internal.Ref

/**
 * On resume the home's family ads play again: the first resume after the item is composed only
 * tracks the ad on screen (the flipper was just built); later resumes rebuild the flipper from the
 * registry. On pause or dispose they stop being tracked.
 */
internal class ValbeFenResumeEffect(
    private val adController: FlipperAdView,
    private val hasFocus: Ref.ObjectRef<Boolean>,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        // Null counts as false, so the first resume passes false and every later one passes true;
        // for example, resume, pause, resume passes false, then true.
        adController.showCurrent(hasFocus.element == true)
        hasFocus.element = true
        return ValbeFenPauseObserver(adController)
    }
}

internal class ValbeFenPauseObserver(private val adController: FlipperAdView) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Turning autoPlay off is the whole pause step; the next resume's showCurrent is what
        // starts playback again.
        adController.autoPlay = false
    }
}
