/*
 * Two callbacks for the write-settings permission dialog, shown before a ringtone is set.
 */
package app.home.viewmodel

import android.net.Uri
import app.core.WallpaperHelper
import selnevia.instagram.video.downloader.photo.main.MainActivity

/** "Not now" on the write-settings dialog shown before setting a ringtone: the dialog just closes. */
class WriteSettingsCancelAction : () -> Unit {
    override fun invoke() = Unit
}

/**
 * "Allow" on the write-settings dialog: the ringtone is kept as pending and the system grant page
 * opens; when the user comes back with the grant, WriteSettingsResultCallback sets it.
 */
class WriteSettingsConfirmAction(private val localUri: String, private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // The URI is saved as pending before the grant flow starts, so the result callback can
        // still find it after the user returns.
        MainActivity.pendingRingtoneUri = localUri
        WallpaperHelper.setRingtone(Uri.parse(localUri), activity, activity.ringtoneLauncher)
    }
}
