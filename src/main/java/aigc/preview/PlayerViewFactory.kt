/*
 * Acts as a one-argument function in two roles. With kind 0 it is a view factory that wraps an
 * ExoPlayer in a frame with a bottom gradient. With any other kind it is a click handler that logs
 * an event and advances the music on a ZenroToActivity. Each branch casts the argument, so the
 * caller must pass a Context for kind 0 and a View otherwise.
 */
package aigc.preview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

/**
 * Chooses by kind: 0 builds the player view from an ExoPlayer target, and any other value treats
 * target as ZenroToActivity. A target of the wrong type throws ClassCastException.
 */
class PlayerViewFactory(
    val target: Any,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(context: Any?): Any {
        when (kind) {
            0 -> {
                val player = target as ExoPlayer
                val androidContext: Context = context as Context
                val container = android.widget.FrameLayout(androidContext)
                val playerView = PlayerView(androidContext, null)
                playerView.player = player
                // Hiding the controller leaves a bare video, and zoom mode fills the frame by
                // cropping rather than letterboxing.
                playerView.useController = false
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                container.addView(
                    playerView,
                    android.widget.FrameLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )

                // The overlay fades from fully transparent at its top to opaque black at its
                // bottom. It is gradientHeight pixels tall and pinned to the bottom edge, and
                // because it is added after the player view it draws over the video.
                val gradientOverlay = android.view.View(androidContext)
                gradientOverlay.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(0x00000000, 0xFF000000.toInt())
                )
                container.addView(
                    gradientOverlay,
                    android.widget.FrameLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        TemplatePreviewScreen.gradientHeight,
                        Gravity.BOTTOM
                    )
                )
                return container
            }
            else -> {
                val activity = target as ZenroToActivity
                // The cast only checks the argument: a non-View throws here, before the event is
                // logged or the music changes.
                context as View
                EventAgent.logEvent("music_next_click", null)
                activity.playNextMusic()
                return Unit
            }
        }
    }
}
