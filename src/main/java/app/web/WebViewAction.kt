package app.web

import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity

/** One-argument callbacks that share one class; [kind] picks the one to run. */
class WebViewAction(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Kind 0 expects an InsWebViewActivity target and a View; any other kind expects a String
        // target and a SemanticsPropertyReceiver. A mismatched pair throws ClassCastException.
        when (kind) {
            0 -> {
                val activity = target as InsWebViewActivity
                val v = p1 as View
                activity.webFragment.value.webView?.requestFocus()
            }

            else -> {
                // Describes the node as an image with the given text.
                val userText = target as String
                val selected = p1 as SemanticsPropertyReceiver
                selected.contentDescription = userText
                selected.role = Role.Image
            }
        }
    }
}
