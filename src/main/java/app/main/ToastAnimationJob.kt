/*
 * Shows the binding's root container like a toast. It slides down 100 dp and fades in over 300 ms,
 * then waits 2 s, then slides back up and fades out over 300 ms. The show and hide listeners each
 * get the container.
 */
package app.main

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import anim.HideAnimationListener
import anim.ShowAnimationListener
import app.ui.binding.HomeActivityBinding
import com.blankj.utilcode.util.SizeUtils
import app.core.ScreenMetrics
import kotlinx.coroutines.delay

class ToastAnimationJob(private val host: HomeActivityBinding) {
    suspend fun run() {
        val container = host.rootContainer.root
        val screenWidth = ScreenMetrics.screenWidthPixels
        val translatePx = SizeUtils.dp2px(100f)

        val showInterpolator = AccelerateDecelerateInterpolator()
        // An AnimationSet built with true shares its interpolator with its children, so the slide
        // and the fade follow the same accelerate-decelerate curve.
        val showSet = AnimationSet(true).apply {
            duration = 300L
            interpolator = showInterpolator
            // The view starts 100 dp above where it is laid out and ends in place. At a density of
            // 2.0, that is a start offset of -200 px.
            addAnimation(
                TranslateAnimation(
                    0f,
                    0f,
                    -translatePx.toFloat(),
                    0f
                )
            )
            addAnimation(AlphaAnimation(0f, 1f))
            setAnimationListener(ShowAnimationListener(container))
        }
        container.startAnimation(showSet)

        // The 2000 ms delay starts when the show animation starts, so the container stays fully
        // shown for about 1.7 s. If the coroutine is cancelled during this delay, the hide
        // animation is never started.
        delay(2000L)

        val hideInterpolator = AccelerateDecelerateInterpolator()
        val hideSet = AnimationSet(true).apply {
            duration = 300L
            interpolator = hideInterpolator
            // This is the show slide reversed: it moves from the laid-out position up to 100 dp
            // above it.
            addAnimation(
                TranslateAnimation(
                    0f,
                    0f,
                    0f,
                    -translatePx.toFloat()
                )
            )
            addAnimation(AlphaAnimation(1f, 0f))
            setAnimationListener(HideAnimationListener(container))
        }
        container.startAnimation(hideSet)
        return
    }
}
