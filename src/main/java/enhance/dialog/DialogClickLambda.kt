package enhance.dialog

import android.view.View
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity

/**
 * Callback shared by two screens, chosen by [kind]:
 * 0: close click of EnhanceInterceptDialog, logs the close event and runs its close callback.
 * Otherwise: VideoEnhanceActivity, resumes the player if it is not playing.
 */
class DialogClickLambda(
    val target: Any,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val dialog = target as EnhanceInterceptDialog
                // For kind 0 the argument must be a View. Any other type throws ClassCastException
                // before the event is logged.
                value as View
                EventAgent.logEvent("enhance_intercept_close", null)
                dialog.navigator.invoke()
            }
            else -> {
                val activity = target as VideoEnhanceActivity
                // For other kinds the argument must be a Float. Its value is not used beyond the
                // cast.
                value as Float
                val playState = activity.viewModel.player
                // A null player makes the call do nothing.
                if (playState != null) {
                    // Only a player that is not playing is started.
                    if (!playState.isPlaying) {
                        playState.play()
                    }
                }
            }
        }
    }
}
