/*
 * Click handler for the empty download list's status text; it opens GuideActivity with
 * DOWNLOAD_HISTORY as the source screen.
 */
package app.callback

import android.view.View
import app.events.ScreenEvent
import app.ui.binding.EmptyListBinding
import selnevia.instagram.video.downloader.photo.guide.GuideActivity

/**
 * The empty download list's status text ("How to get music" on the audio list): opens the download
 * guide for the list's media type.
 */
class BindingClickListener(private val binding: EmptyListBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null view gives a null context, and insType is null when the binding holds no account;
        // both are passed to GuideActivity.start as they are.
        GuideActivity.start(v?.context, ScreenEvent.DOWNLOAD_HISTORY, binding.mAccount?.insType)
    }
}
