/*
 * When the system settings screen returns, retries the stored pending ringtone, but only if
 * write-settings access is now granted. The result code is ignored. A detached fragment, a missing
 * URI or a missing activity ends it quietly.
 */
package app.download.view

import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.core.WallpaperHelper

class SettingsResultCallback(private val fragment: DownloadListFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val context = fragment.context ?: return
        if (Settings.System.canWrite(context)) {
            fragment.binding.account?.pendingRingtoneUri?.let { localUri ->
                fragment.activity?.let {
                    WallpaperHelper.setRingtone(Uri.parse(localUri), it, fragment.deleteLauncher)
                }
            }
        }
    }
}
