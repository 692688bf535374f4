/*
 * A click listener that reloads whichever web host it was built with.
 */
package listeners

import android.view.View
import app.web.browser.WebLinkFragment
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * The refresh button of a web page: reloads the page shown. [target] is the page's host, the
 * in-app browser (its error layout's retry) or a web-link fragment (its tools bar); [kind] is the
 * caller's tag.
 */
class RefreshClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any other target type is ignored.
        when (val host = target) {
            is BrowserActivity -> host.reload()
            is WebLinkFragment -> {
                // A null web view skips the reload, but the nav buttons still update.
                host.webView?.reload()
                // The back and forward buttons are refreshed so they match the web view's history.
                host.updateNavButtons()
            }
        }
    }
}
