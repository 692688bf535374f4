/*
 * Exposes the downloader's unfinished tasks to the downloading screen, tagging each with selection
 * and swipe flags, and forwards the user's actions back to the downloader service. The service's
 * task flow is combined with the selected ids and the search keyword into loadingTasks. Every
 * Boolean flow and the shown task list are mapped from loadingTasks and shared through stateIn in
 * viewModelScope. Selection and swipe state are MutableStateFlows that the methods replace with
 * new values, so each change re-runs the combine. Pause, resume and delete run in coroutines on
 * viewModelScope, while retry is called directly.
 */
package app.downloading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingState
import com.synerix.android.downloader.downloading.data.LoadingTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import sharing.FlowSharing

class DownloadingViewModel : ViewModel() {
    val selectionMode = MutableStateFlow(false) //多选模式
    val selectedTaskIds = MutableStateFlow<Set<String>>(emptySet()) //选中任务
    val searchKeyword = MutableStateFlow("")

    //未完成任务
    val loadingTasks = combine(
        DownloadingHistoryService.downloaderService.getLoadingTaskFlow(),
        selectedTaskIds,
        searchKeyword
    ) { list, selected, keyword ->
        list.orEmpty().map {
            // A null emission from the service becomes an empty list, and isSelected is recomputed
            // whenever selectedTaskIds changes, so the flag follows the selected set.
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
        // Without the isNotEmpty check an empty list would count as all selected, because all() is
        // true when there are no elements.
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
        // Paused tasks count as stopped here as well as in hasPausedFlow.
        it.any { i ->
            i.loadingState in setOf(
                LoadingState.DOWNLOAD_PAUSED,
                LoadingState.DOWNLOAD_FAILED,
                LoadingState.PARSE_FAILED,
                LoadingState.LOCAL_FILE_DELETED
            )
        }
    }.stateIn(viewModelScope, FlowSharing.defaultStarted, initialValue = false)

    fun clearSelection() {
        selectionMode.value = false
        selectedTaskIds.value = emptySet()
    }

    // What the downloading screen reads and calls.

    /** The id of the task whose delete action is swiped open, "" when none is. */
    val swipedTaskId = MutableStateFlow("")

    /** The tasks as shown: only the swiped-open one has showDelete set. */
    val tasks: StateFlow<List<LoadingTask>> = combine(loadingTasks, swipedTaskId) { list, swiped ->
        list.map { it.copy(showDelete = it.taskId == swiped) }
    }.stateIn(viewModelScope, FlowSharing.defaultStarted, emptyList())

    val isEmpty: StateFlow<Boolean>
        get() = isEmptyFlow

    val hasDownloading: StateFlow<Boolean>
        get() = hasDownloadingFlow

    val hasPaused: StateFlow<Boolean>
        get() = hasPausedFlow

    /** Whether a task failed to parse or to download, so that "retry all" applies. */
    val hasFailed: StateFlow<Boolean> = loadingTasks.map {
        it.any { i -> i.loadingState == LoadingState.DOWNLOAD_FAILED || i.loadingState == LoadingState.PARSE_FAILED }
    }.stateIn(viewModelScope, FlowSharing.defaultStarted, initialValue = false)

    val allSelected: StateFlow<Boolean>
        get() = hasSelectedFlow

    fun enterSelectionMode() {
        selectionMode.value = true
    }

    fun exitSelectionMode() {
        clearSelection()
    }

    fun toggleSelection(task: LoadingTask) {
        val selected = selectedTaskIds.value
        // Adds the id when it is absent and removes it when present, so toggling b on {a, b} gives
        // {a}; a new set is assigned so the StateFlow emits.
        selectedTaskIds.value = if (task.taskId in selected) selected - task.taskId else selected + task.taskId
    }

    /** Selects every task, or none when all are selected already. */
    fun toggleSelectAll() {
        // Reads the derived all-selected value: with three tasks and two selected it is false, so
        // all three ids are chosen, and a second call then clears them.
        selectedTaskIds.value = if (hasSelectedFlow.value) {
            emptySet()
        } else {
            loadingTasks.value.map { it.taskId }.toSet()
        }
    }

    fun setShowDelete(task: LoadingTask, visible: Boolean) {
        if (visible) {
            swipedTaskId.value = task.taskId
        } else if (swipedTaskId.value == task.taskId) {
            swipedTaskId.value = ""
        }
    }

    fun copyLink(task: LoadingTask) {
        DownloadingHistoryService.downloaderService.copyLink(task.taskId)
    }

    fun pause(task: LoadingTask) {
        viewModelScope.launch { PauseTaskAction(task)() }
    }

    fun resume(task: LoadingTask) {
        viewModelScope.launch { ResumeTaskAction(task)() }
    }

    fun pauseAll() {
        viewModelScope.launch { PauseAllAction()() }
    }

    fun retry(task: LoadingTask) {
        RetryTaskCoroutine(task).run()
    }

    /** Retries every task that failed to parse or to download. */
    fun retryAll() {
        // Works on the current snapshot of tasks, and each failed task goes through retry one at a
        // time.
        loadingTasks.value.filter {
            it.loadingState == LoadingState.DOWNLOAD_FAILED || it.loadingState == LoadingState.PARSE_FAILED
        }.forEach { retry(it) }
    }

    fun delete(task: LoadingTask) {
        viewModelScope.launch { deleteTask(task, this@DownloadingViewModel) }
    }

    fun deleteSelected(taskIds: Set<String>) {
        // The matching tasks are collected when the method is called, before the coroutine starts,
        // and ids not in the current list are dropped.
        val selected = ArrayList(loadingTasks.value.filter { it.taskId in taskIds })
        viewModelScope.launch { deleteAll(selected, this@DownloadingViewModel) }
    }
}
