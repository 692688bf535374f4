package app.downloading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import sharing.FlowSharing

/**
 * Every derived flow holds its fixed initial value until the service first emits a task list.
 */
class DownloadingViewModel : ViewModel() {
    val selectionMode = MutableStateFlow(false) //多选模式
    val selectedTaskIds = MutableStateFlow<Set<String>>(emptySet()) //选中任务
    val searchKeyword = MutableStateFlow("")

    //未完成任务
    val loadingTasks = combine(
        DownloadingHistoryService.downloaderService.loadingTaskFlow,
        selectedTaskIds,
        searchKeyword
    ) { list, selected, keyword ->
        list.map {
            // Selection is matched by id, so ids of tasks that left the list stay in the set but
            // mark nothing.
            it.copy(isSelected = it.taskId in selected, matchesKeyword = it.taskId in keyword)
        }
    }.stateIn(viewModelScope, FlowSharing.defaultStarted, emptyList())

    //是否为空
    val isEmptyFlow =
        loadingTasks.map { it.isEmpty() }.stateIn(
            viewModelScope, FlowSharing.defaultStarted, initialValue = true
        )

    //是否全部选中
    val hasSelectedFlow = loadingTasks.map {
        // The isNotEmpty check is needed because all() is true on an empty list.
        it.isNotEmpty() && it.all { i -> i.isSelected }
    }.stateIn(viewModelScope, FlowSharing.defaultStarted, initialValue = false)

    //是否含有下载中任务
    val hasDownloadingFlow = loadingTasks.map {
        it.any { i -> i.loadingState == LoadingState.DOWNLOADING }
    }.stateIn(viewModelScope, FlowSharing.defaultStarted, initialValue = false)

    //是否含有已暂停任务
    val hasPausedFlow = loadingTasks.map {
        it.any { i -> i.loadingState == LoadingState.DOWNLOAD_PAUSED }
    }.stateIn(viewModelScope, FlowSharing.defaultStarted, initialValue = false)

    //是否含有已停止任务
    val hasStoppedFlow = loadingTasks.map {
        // Paused tasks also count as stopped, so this is true whenever hasPausedFlow is.
        it.any { i ->
            i.loadingState in setOf(
                LoadingState.DOWNLOAD_PAUSED,
                LoadingState.DOWNLOAD_FAILED,
                LoadingState.PARSE_FAILED,
                LoadingState.LOCAL_FILE_DELETED
            )
        }
    }.stateIn(viewModelScope, FlowSharing.defaultStarted, initialValue = false)

    /**
     * Leaving selection mode also empties the set, so re-entering starts with nothing selected.
     */
    fun clearSelection() {
        selectionMode.value = false
        selectedTaskIds.value = emptySet()
    }
}
