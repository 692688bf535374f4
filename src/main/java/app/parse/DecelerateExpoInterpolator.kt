/*
 * Eases animation progress along 1 − 2^(−10·input), fast at first and settling near the end.
 */
package app.parse

import android.view.animation.BaseInterpolator

import kotlin.math.pow

/**
 * Decelerating interpolator based on an exponential function.
 */
public class DecelerateExpoInterpolator : BaseInterpolator() {
    override fun getInterpolation(input: Float): Float {
        // The formula gives about 0.999 at input 1, so the end is pinned to exactly 1.
        return if (input == 1.0f) {
            1.0f
        } else 1.0f - 2.0.pow(input * -10.0).toFloat()
    }
}
