/*
 * Gives a lifecycle resume effect a pause-or-dispose result.
 */
package aigc.picker.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

/** The pause-or-dispose step of a resume effect that has nothing to undo. */
class NoOpCallback : LifecyclePauseOrDisposeEffectResult {
    /**
     * Runs on pause or disposal and does nothing.
     */
    override fun runPauseOrOnDisposeEffect() {
    }
}
