/*
 * Opens the saved-items page by joining the site root, profilePath and "saved", so "/abc/" gives
 * "/abc/saved".
 */
package selnevia.instagram.video.downloader.photo.view.activity

class SavedPageLoader(
    private val activity: BrowserActivity,
    private val profilePath: String,
) {
    fun load() {
        activity.webView?.loadUrl("https://www.instagram.com${profilePath}saved")
    }
}
