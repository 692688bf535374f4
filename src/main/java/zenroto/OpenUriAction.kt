/*
 * Stores the media URL in ZenroToActivity.pendingWallpaperUrl, then passes the parsed URI, the
 * activity and its wallpaperLauncher to WallpaperHelper.setRingtone.
 */
package zenroto

import android.net.Uri
import app.core.WallpaperHelper
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

class OpenUriAction(private val mediaUrl: String, private val activity: ZenroToActivity) : Function0<Unit> {
    override fun invoke() {
        activity.apply {
            ZenroToActivity.pendingWallpaperUrl = mediaUrl
            WallpaperHelper.setRingtone(Uri.parse(mediaUrl), this, wallpaperLauncher)
        }
    }
}
