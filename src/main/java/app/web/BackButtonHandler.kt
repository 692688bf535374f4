package app.web

import android.view.View
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity

/** Goes back in the page history, or closes the screen when there is none. */
class BackButtonHandler(private val activity: InsWebViewActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val webView = activity.webFragment.value.webView
        // A null webView also fails this check, so the screen closes.
        if (webView?.canGoBack() == true) {
            webView.goBack()
        } else {
            activity.finish()
        }
    }
}
