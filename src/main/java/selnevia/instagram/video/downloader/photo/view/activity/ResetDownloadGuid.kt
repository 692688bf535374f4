/*
 * Writes false to the download-guide flag, so later ReadDownloadGuid reads return false.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import com.android.now.appcontext.AppContextHolder
import app.core.Prefs

class ResetDownloadGuid {
    fun reset() {
        Prefs.putBoolean2(AppContextHolder.context, "key_browser_download_guid", false)
    }
}
