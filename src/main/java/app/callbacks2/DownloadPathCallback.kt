/*
 * Single-argument callback switched on kind. Kind 0 forwards to Z.a, kind 1 saves the download
 * path type chosen in DownloadPathDialog, and any other kind stores a layout's measured size in
 * Compose state. Saving reports an analytics event, updates DownloadSettings and preferences,
 * notifies the dialog's listener and then closes the dialog.
 */
package app.callbacks2

import analytics.EventAnalyticsReporter
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.core.os.bundleOf
import com.android.now.appcontext.AppContextHolder
import com.inmobi.media.W
import com.inmobi.media.Z
import dialog.DownloadPathDialog
import logging.AppLogger as Logger
import app.core.Prefs
import settings.DownloadSettings

class DownloadPathCallback(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> Z.a(target as Z, p as W)
        1 -> {
            val dialog = target as DownloadPathDialog
            Logger.debug { "downloadType $p" }
            val downloadPath = dialog.viewModel
            // Each path parameter is sent as an empty string when its Uri equals Uri.EMPTY;
            // otherwise Uri.path is used, which can itself be null.
            val info = bundleOf(
                "type" to p as String,
                "custom_path" to if (downloadPath.customPath.value != Uri.EMPTY) (downloadPath.customPath.value as Uri).path else "",
                "sdcard_path" to if (downloadPath.sdcardPath.value != Uri.EMPTY) (downloadPath.sdcardPath.value as Uri).path else ""
            )
            EventAnalyticsReporter.logEvent("download_type_save", info)
            // The type goes to DownloadSettings and to preferences under "download_path_type"
            // before onPathTypeSaved runs, so both are already updated when that callback is
            // invoked.
            DownloadSettings.pathType = p
            Prefs.putString(AppContextHolder.a(), "download_path_type", p)
            dialog.onPathTypeSaved.invoke(p)
            // The dialog is closed only after the onPathTypeSaved callback has returned.
            dialog.close()
            Unit
        }
        else -> {
            val mutableState = target as MutableState<IntSize>
            val classifiedList = p as LayoutCoordinates
            // classifiedList is the LayoutCoordinates argument, and its size is the measured
            // IntSize that also goes into the state below.
            Logger.debug { "udf ${classifiedList.size}" }
            mutableState.value = classifiedList.size
            Unit
        }
    }
}
