/*
 * Copies each page title the WebView reports into the view model's url value, using an empty
 * string when the title is null.
 */
package app.web.browser

import android.webkit.WebChromeClient
import android.webkit.WebView

class TitleChromeClient(
    private val fragment: WebLinkFragment,
) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        fragment.viewModel.url.value = title.orEmpty()
    }
}
