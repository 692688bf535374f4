/*
 * Ties a player to a lifecycle inside a DisposableEffect: each run registers a
 * PlayerLifecycleObserver built from the player and the volume flag on the owner's lifecycle.
 */
package app.guide

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class PlayerLifecycleEffect(private val owner: LifecycleOwner, private val player: ExoPlayer, private val floatVolume: MutableState<Boolean>) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = PlayerLifecycleObserver(player, floatVolume)
        owner.lifecycle.addObserver(observer)
        // The returned object is the effect's dispose result and gets both the owner and the
        // observer.
        return LifecycleObserverRemover(owner, observer, 0)
    }
}
