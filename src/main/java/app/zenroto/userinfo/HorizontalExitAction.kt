/*
 * Handles the exit control of the landscape preview. It logs an exit event with the layout's tag
 * and source, then asks the host activity, if present, to switch back to portrait.
 */
package app.zenroto.userinfo

import android.content.pm.ActivityInfo
import android.view.View
import androidx.core.os.bundleOf
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout

internal class HorizontalExitAction(private val layout: MultiInfoHorizontalLayout) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        EventAgent.logEvent(
            "preview_exit_horizontal",
            bundleOf("type" to layout.fromTag, "data" to layout.source)
        )
        layout.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
