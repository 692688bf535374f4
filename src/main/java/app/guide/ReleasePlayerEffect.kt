/*
 * Registers nothing when the effect starts and returns a PlayerReleaser for the player as the
 * dispose result.
 */
package app.guide

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

class ReleasePlayerEffect(private val player: ExoPlayer) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return PlayerReleaser(player, 0)
    }
}
