/*
 * Static entry points, callable from Java, that forward ringtone and wallpaper requests to
 * WallpaperHelper. Callers can check canWriteSettings before asking for a ringtone.
 */
package media

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.core.WallpaperHelper

/**
 * Ringtone and live-wallpaper actions of a list item; the work is [WallpaperHelper]'s.
 */
object RingtoneHelper {

    /** Setting the default ringtone needs the write-settings grant. */
    @JvmStatic
    fun canWriteSettings(context: Context): Boolean = Settings.System.canWrite(context)

    /**
     * Makes the audio at [uri] the default ringtone; without the write-settings grant, [launcher]
     * opens the system page that grants it instead.
     */
    @JvmStatic
    fun setRingtone(uri: Uri, launcher: ActivityResultLauncher<Intent>, activity: FragmentActivity) {
        // The launcher and the activity swap places here to match WallpaperHelper's order of uri,
        // activity, launcher.
        WallpaperHelper.setRingtone(uri, activity, launcher)
    }

    /** Sets the video at [uri] as live wallpaper; [launcher] opens the system wallpaper picker. */
    @JvmStatic
    fun setLiveWallpaper(uri: Uri, launcher: ActivityResultLauncher<Intent>, activity: FragmentActivity) {
        // Uses the same argument reordering as setRingtone.
        WallpaperHelper.setLiveWallpaper(uri, activity, launcher)
    }
}
