/*
 * Hands a saved download to the matching wallpaper flow, chosen by its type string and using its
 * local file URI.
 */
package app.ui.wallpaper

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.core.WallpaperHelper
import com.synerix.android.downloads.db.LinkInfo
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity

/**
 * Sets a saved file as the wallpaper: a video becomes the live wallpaper (its system page is
 * started with [launcher]); a photo opens the wallpaper page on it. Other types, and a link
 * without a local file, do nothing.
 */
fun LinkInfo.openLocalFile(activity: FragmentActivity, launcher: ActivityResultLauncher<Intent>) {
    // With no local URI there is nothing to set, so the call returns before the type is looked at.
    val localUri = localUri ?: return
    // The type must equal "video" or "photo" exactly; any other string, even a differently cased
    // one, falls through and does nothing. The photo page gets this item alone in a list, starting
    // at index 0.
    when (type) {
        "video" -> WallpaperHelper.setLiveWallpaper(Uri.parse(localUri), activity, launcher)
        "photo" -> SetPhotoWallpaperActivity.Launcher.start(activity, arrayListOf(this), 0)
    }
}
