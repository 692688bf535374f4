/*
 * Exposes the first-record setting as a StateFlow that starts at false, and on creation feeds app
 * foreground events to a DialogControlCollector.
 */
package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.stateIn
import appinit.AppForegroundState
import kotlinx.coroutines.launch
import app.parse.DownloaderSettings
import sharing.FlowSharing

class DialogControlViewModel : ViewModel() {

    val dialogFlow = DownloaderSettings.firstRecord.stateIn(
        viewModelScope,
        FlowSharing.started,
        false
    )

    init {
        // The collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            AppForegroundState.foregroundEvents.collect(DialogControlCollector(this@DialogControlViewModel))
        }
    }
}
