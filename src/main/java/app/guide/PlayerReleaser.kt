/*
 * Releases the given media3 Player as soon as Compose disposes the effect that returned this
 * object.
 */
package app.guide

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player

/** Releases the player when its effect leaves composition. */
class PlayerReleaser(private val player: Player, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
