package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.stateIn
import app.init2.TaskStackChecker
import kotlinx.coroutines.launch
import app.parse.DownloaderSettings
import sharing.DefaultBufferSize

class DialogControlViewModel : ViewModel() {

    /**
     * Holds false until firstRecord emits. Sharing stops with viewModelScope.
     */
    val dialogFlow = DownloaderSettings.firstRecord.stateIn(
        viewModelScope,
        DefaultBufferSize.started,
        false
    )

    init {
        // Collection ends when the ViewModel is cleared.
        viewModelScope.launch {
            TaskStackChecker.foregroundEvents.collect(DialogControlCollector(this@DialogControlViewModel))
        }
    }
}
