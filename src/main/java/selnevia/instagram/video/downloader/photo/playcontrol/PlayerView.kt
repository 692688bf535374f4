/*
 * Extends Media3's PlayerView so that a player set on it also reaches a sibling or child
 * PlayerControlView with id exo_controller. That control view then drives the page's own controls.
 */
package selnevia.instagram.video.downloader.photo.playcontrol

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import instagram.video.downloader.story.saver.ig.R

/**
 * The video surface of the preview pages: Media3's PlayerView, whose player is also handed to
 * the page's own PlayerControlView (the view with id exo_controller beside it or inside it).
 */
open class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : androidx.media3.ui.PlayerView(context, attrs, defStyleAttr) {

    init {
        // The library's own control view carries the same exo_controller id; it gets another one
        // so that a page looking up exo_controller finds its PlayerControlView.
        findViewById<View>(androidx.media3.ui.R.id.exo_controller)?.id = View.generateViewId()
    }

    /** Told when the controller is shown or hidden. */
    var controllerListener: ControllerVisibilityListener? = null
        set(value) {
            field = value
            setControllerVisibilityListener(value)
        }

    override fun setPlayer(player: Player?) {
        super.setPlayer(player)
        // The control view is looked up on each call, so one added after inflation is still found.
        // When none is found, only the surface gets the player.
        controlView()?.player = player
    }

    private fun controlView(): PlayerControlView? {
        // Searches this view's own children first, then the parent's subtree. A view with that id
        // that isn't a PlayerControlView is passed over.
        findViewById<View>(R.id.exo_controller)?.let { if (it is PlayerControlView) return it }
        return (parent as? ViewGroup)?.findViewById<View>(R.id.exo_controller) as? PlayerControlView
    }
}
