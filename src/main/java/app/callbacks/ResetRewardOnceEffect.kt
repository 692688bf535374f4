package app.callbacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig

// Clears the one-time reward parse permission when the dialog leaves composition.
class ResetRewardOnceEffect(
    private val canParseState: MutableState<Boolean>
) : DisposableEffectResult {

    /**
     * This is called once when the owning DisposableEffect leaves composition.
     */
    override fun dispose() {
        // The stored flag is cleared only when this dialog read it as granted.
        if (canParseState.value) {
            ReptileConfig.setCanParseByRewardOnce(false)
        }
    }

}
