/*
 * Registers an observer built from the player and the playing flag on the owner's lifecycle while
 * this composable is shown; it is removed on dispose, and a new owner disposes the old
 * registration and adds a fresh one.
 */
package aigc.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

@Composable
fun playLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    exoPlayer: ExoPlayer,
    playerState: MutableState<Boolean>
) {
    DisposableEffect(lifecycleOwner) {
        val observer = PlayerLifecycleObserver(exoPlayer, playerState)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
