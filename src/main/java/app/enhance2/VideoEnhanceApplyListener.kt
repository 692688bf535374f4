/*
 * Click listener that toggles play and pause on the video enhance screen's player, whichever view
 * was clicked.
 */
package app.enhance2

import android.view.View
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity

class VideoEnhanceApplyListener(private val activity: VideoEnhanceActivity) :
    Function1<View, Unit> {
    public override fun invoke(it: View) {
        activity.getViewModel().playerManager().togglePlayPause()
    }
}
