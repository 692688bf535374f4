/*
 * Holds one download list's type, its observable item count starting at 0, and a ringtone URI
 * parked while the settings permission is requested.
 */
package viewmodel

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

/**
 * The model of one download list (insType: "video", "photo", "audio"...): itemCount is the number
 * of tasks it shows, which the list binding observes to switch between the list and the empty view.
 */
class DownloadListViewModel(val insType: String) : ViewModel() {
    val itemCount = ObservableInt(0)

    /** The audio file to set as ringtone once the user grants the write-settings permission. */
    var pendingRingtoneUri: String? = null
}
