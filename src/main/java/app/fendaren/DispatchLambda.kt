/*
 * Bundles three unrelated one-argument callbacks into one Function1, picked by the arg fixed at
 * construction: 0 saves the overlay view model's not-show-again choice, 1 forwards to Fc.a, and
 * any other value builds a PlayerView for an ExoPlayer. Each case casts self and p1 with as, so a
 * mismatched pair throws ClassCastException.
 */
package app.fendaren

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.download.EventAgent
import app.floating2.OverlayViewModel
import app.player.PlayerClickListener
import com.inmobi.media.Fc
import com.inmobi.media.J2
import kotlinx.coroutines.launch

class DispatchLambda(private val self: Any?, private val arg: Int) :  Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {

        when (arg) {
            0 -> {
                p1 as Boolean
                self as OverlayViewModel
                // The click event is logged only when the box is checked, but the choice is saved
                // for both true and false.
                if (p1) {
                    EventAgent.logEvent("floating_download_pop_not_show_click", null)
                }
                self.viewModelScope.launch {
                    self.saveNotShowAgain(p1)
                }
                return Unit
            }
            1 -> {
                return Fc.a(self as IntArray, p1 as J2)
            }
            else -> {
                self as ExoPlayer
                p1 as Context
                val view = PlayerView(p1, null)
                view.player = self
                view.useController = false
                // 0 = fit the video inside the view
                view.resizeMode = 0
                view.setOnClickListener(PlayerClickListener(self, 0))
                return view
            }
        }
    }

}
