/*
 * Reads the stored download-guide flag, returning true when it was never written.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import com.android.now.appcontext.AppContextHolder
import app.core.Prefs

class ReadDownloadGuid {
    fun read(): Boolean {
        return Prefs.getBoolean2(AppContextHolder.context, "key_browser_download_guid", true)
    }
}
