/*
 * A pause-or-dispose result that does nothing on pause or disposal.
 */
package home.ads

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

internal class EmptyDisposableResult : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {}
}
