/*
 * Keeps the selected main tab as a plain integer and exposes it as a MainTab flow. It also turns
 * the shared task list into one count and updates a downloading flag each time that list changes.
 */
package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.actions.TaskManager
import app.main.tabs.MainTab
import main.MainAction
import app.ui.wallpaper.DefaultBufferHolder
import app.download.StateUtil
import com.synerix.android.downloader.downloading.data.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MainTabViewModel : ViewModel() {

    val tabIndexState = MutableStateFlow(0)

    /**
     * Index 1 maps to AIGenerate and 2 to Downloads; 0 and any other value, such as -1 or 7, map
     * to Home, which is also the starting value.
     */
    val tabIndexFlow = tabIndexState.map { index ->
        when (index) {
            1 -> MainTab.AIGenerate
            2 -> MainTab.Downloads
            else -> MainTab.Home
        }
    }.stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, MainTab.Home)

    val downloadingState = MutableStateFlow(true)

    /**
     * Count priority: active (parsing or downloading) tasks come first, then failed ones, then
     * paused ones. For example, 0 active, 2 failed and 3 paused gives 2, and an empty list gives
     * 0.
     */
    val loadingCount = TaskManager.taskFlow.map { value ->
        val parsingCount =
            value.count { it.loadingState() == LoadingState.PARSING || it.loadingState() == LoadingState.DOWNLOADING }
        val failedCount =
            value.count { it.loadingState() == LoadingState.PARSE_FAILED || it.loadingState() == LoadingState.DOWNLOAD_FAILED }
        val pausedCount =
            value.count { it.loadingState() == LoadingState.DOWNLOAD_PAUSED }
        // A side effect inside map, so the flag is only pushed when a task list is mapped.
        StateUtil.update(parsingCount > 0, downloadingState, null)
        if (parsingCount > 0) {
            parsingCount
        } else {
            if (failedCount > 0) failedCount else pausedCount
        }
    }.stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, 0)

    /** Handles the home screens' actions. */
    fun onAction(action: MainAction) {
        when (action) {
            MainAction.ShowAppTutorial -> showGuideVideo.value = true
        }
    }

    fun selectTab(tabItem: MainTab) {
        // Stores only the raw index; tabIndexFlow turns it back into a MainTab.
        tabIndexState.value = tabItem.index
    }
}
