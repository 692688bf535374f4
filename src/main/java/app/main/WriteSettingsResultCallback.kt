/*
 * Handles return from the write-settings screen: when the app may now write system settings and a
 * ringtone URI is pending, it sets that ringtone.
 */
package app.main

import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.core.WallpaperHelper
import selnevia.instagram.video.downloader.photo.main.MainActivity

class WriteSettingsResultCallback(
    private val activity: MainActivity
): ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (Settings.System.canWrite(activity)
        ) {
            // With no pending URI, or without write permission, nothing happens.
            MainActivity.pendingRingtoneUri?.let {
                WallpaperHelper.setRingtone(Uri.parse(it), activity, activity.ringtoneLauncher)
            }
        }
    }
}
