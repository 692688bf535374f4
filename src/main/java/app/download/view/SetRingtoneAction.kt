/*
 * Stores the ringtone URI on the fragment's account binding, where SettingsResultCallback reads it
 * back, then tries to set the ringtone.
 */
package app.download.view

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.core.WallpaperHelper

class SetRingtoneAction(
    private val fragment: DownloadListFragment,
    private val localUri: String,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        fragment.binding.account?.pendingRingtoneUri = localUri
        WallpaperHelper.setRingtone(Uri.parse(localUri), activity, fragment.deleteLauncher)
    }
}
