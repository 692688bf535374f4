/*
 * Builds the history list for one tab by combining the task table's rows, the live generating
 * tasks and the chosen tab, and derives the loading, selection and select-all flags from that list
 * and a set of selected task ids. On creation, one coroutine clears the loading flag after the
 * first table emission. A second coroutine removes compressed start images of successful tasks on
 * every table emission. Leaving selection mode always clears the selected ids, and switching tabs
 * leaves selection mode first. Deletion and retry run their work on the IO dispatcher inside
 * viewModelScope.
 */
package aigc.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.now.aiservice.MivoViaCore
import com.android.now.aiservice.core.isProcessingStatus
import com.android.now.aiservice.core.isRetryStatus
import com.android.now.aiservice.core.isSensitiveStatus
import com.android.now.aiservice.core.isSuccessStatus
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase
import app.ui.wallpaper.DefaultBufferHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import app.advert.AdvertHelper
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R

/**
 * AIGCレコード受信箱ViewModel
 */
class AigcHistoryViewModel : ViewModel() {

    // ===== DAO =====
    internal val taskDao = AigcTaskDatabase.getInstance(AppContextHolder.context).taskDao()

    // ===== UI状態 =====

    val assetsFlow = AigcUserAssetsSync.creditsState

    /** 現在のTab（Video/Image） */
    private val _tabFlow = MutableStateFlow(MediaType2.VIDEO)
    val tabFlow: StateFlow<MediaType2> = _tabFlow.asStateFlow()

    /** 初期ロード中フラグ */
    private val _isLoading = MutableStateFlow(true)
    val isLoadingFlow: StateFlow<Boolean> = _isLoading.asStateFlow()

    // ===== 表示データ =====

    /**
     * 表示用タスクリスト
     */
    val displayItems: StateFlow<List<HistoryDisplayItem>> =
        combine(
            taskDao.observeAllTasks(), MivoViaCore.helper.generatingTasks, _tabFlow
        ) { allTasks, generatingTasks, tab -> allTasks.filter { task ->
                when (tab) {
                    // The VIDEO tab keeps task types 1 and 3 and the IMAGE tab keeps 4 and 2, so a
                    // task of any other type appears in neither tab.
                    MediaType2.VIDEO -> task.taskType == 1 || task.taskType == 3
                    MediaType2.IMAGE -> task.taskType == 4 || task.taskType == 2
                }
            }
                .map { task ->
                    val generatingTask = generatingTasks.find { it.taskId == task.taskId }
                    // Branch order decides overlaps: success wins over sensitive, and sensitive
                    // wins over retry. Any other status counts as generating, so a processing task
                    // whose generating entry has progress 40 shows 40, while an unlisted or
                    // non-processing task shows 0.
                    val displayState =
                        when {
                            isSuccessStatus(task.status) ->
                                    DisplayState.CompletedState(
                                            isNew = !task.isViewed)
                            isSensitiveStatus(task.status) ->
                                    DisplayState.SensitiveState
                            isRetryStatus(task.status) ->
                                    DisplayState.RetryState
                            else ->
                                    DisplayState.GeneratingState(
                                            progress =
                                                    if (isProcessingStatus(task.status)) {
                                                        // This is only a snapshot taken when the combine
                                                        // runs; later ticks reach the UI through
                                                        // progressFlow.
                                                        generatingTask?.progress?.value ?: 0
                                                    } else {
                                                        0
                                                    })
                        }
                    // The value is null when the task is not among the generating tasks.
                    val progressState = generatingTask?.progress
                    HistoryDisplayItem(
                            record = task,
                            displayState = displayState,
                            progressFlow = progressState)
                }
        }.stateIn(
            scope = viewModelScope,
            started = DefaultBufferHolder.defaultBuffer,
            initialValue = emptyList()
        )

    init {
        // 最初のデータ取得後にロード中フラグを解除
        viewModelScope.launch { taskDao.observeAllTasks().first();
            _isLoading.value = false }

        // 圧縮画像クリーンアップ（成功したタスク）
        viewModelScope.launch(Dispatchers.IO) { taskDao.observeAllTasks().collect { tasks ->
                tasks.filter { isSuccessStatus(it.status) }.forEach {
                    // Only the start image path is passed, and paths outside the compress and
                    // thumbnail directories are left alone.
                    deleteCompressedFile(it.startImgLocalPath)
                }
            }
        }
    }

    // ===== 選択モード =====

    private val _isSelectionMode = MutableStateFlow(false)
    val isSelectionMode: StateFlow<Boolean> = _isSelectionMode.asStateFlow()

    /**
     * Holds the taskIds of the checked items.
     */
    private val _selectedIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedIds: MutableStateFlow<Set<String>> = _selectedIds

    /** 選択中の件数 */
    val selectedCount: StateFlow<Int> =
        _selectedIds.map { it.size }.stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, 0)

    /** 生成中でない項目が存在するか */
    val hasSelectableItems: StateFlow<Boolean> =
        displayItems.map { items -> items.any { it.displayState !is DisplayState.GeneratingState } }
            .stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, false)

    /** 生成中でない項目がすべて選択されているか */
    val isAllSelected: StateFlow<Boolean> =
        combine(displayItems, _selectedIds) { items, ids ->
            val selectable = items.filter { it.displayState !is DisplayState.GeneratingState }
            // Generating items are ignored, and an empty selectable list gives false. For example,
            // with three items of which one is generating, ids holding the other two give true.
            selectable.isNotEmpty() && selectable.all { ids.contains(it.task.taskId) }
        }.stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, false)

    // ===== 公開method =====

    /** 選択モードを終了し選択をクリア */
    fun exitSelectionMode() {
        _isSelectionMode.value = false
        // The selection is cleared together with the flag, so re-entering selection mode starts
        // empty.
        _selectedIds.value = emptySet()
    }

    /** Tabを切り替え（選択モード中なら終了） */
    fun selectTab(tab: MediaType2) {
        // Leaving selection mode first means no ids picked on the old tab stay selected after
        // their items drop out of the list.
        if (_isSelectionMode.value) {
            exitSelectionMode()
        }
        _tabFlow.value = tab
    }

    /** The selection mode, under the name the history screen reads it by. */
    val isSelectionModeFlow: StateFlow<Boolean> get() = isSelectionMode

    /** True when no task of the tab is still generating (the multi-select entry shows then). */
    val hasNoProcessing: StateFlow<Boolean> =
        displayItems.map { items -> items.none { it.displayState is DisplayState.GeneratingState } }
            .stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, true)

    fun enterSelectionMode() {
        // Only the flag changes here; any ids already in the set are kept.
        _isSelectionMode.value = true
    }

    /** Selects every selectable item, or clears the selection when all are selected already. */
    fun toggleSelectAll() {
        SelectionSupplier(this, 0).invoke()
    }

    fun switchTab(tab: MediaType2) = selectTab(tab)

    fun toggleSelection(item: HistoryDisplayItem) {
        ToggleSelectionAction(this, item).invoke()
    }

    /** The items the list shows now (the detail page pages through them). */
    fun visibleItems(): List<HistoryDisplayItem> = displayItems.value

    /** Deletes the selected tasks (their rows and result files), then leaves selection mode. */
    fun deleteSelected() {
        // The ids must be read before exitSelectionMode empties the set. Only selected ids that
        // are present in the current tab's list are deleted.
        val ids = _selectedIds.value
        val items = displayItems.value.filter { it.task.taskId in ids }
        exitSelectionMode()
        // The jobs run one after another in a single IO coroutine, and each job receives that
        // coroutine's scope.
        viewModelScope.launch(Dispatchers.IO) {
            for (item in items) {
                DeleteTaskJob(this@AigcHistoryViewModel, item.task.taskId).invoke(this)
            }
        }
    }

    /**
     * A failed task's retry costs an ad instead of credits: a rewarded ad is loaded and shown,
     * then the task goes back to the queue. Without an ad, a toast says it failed to load.
     */
    fun retryWithAd(item: HistoryDisplayItem) {
        viewModelScope.launch {
            val ad = AdvertHelper.rewardAdUnitIds.awaitAdToLoad()
            // A null result means no ad was available, so the retry is skipped and a toast is
            // shown.
            if (ad == null) {
                ToastHelper.showResText(R.string.load_failed_please_retry)
                return@launch
            }
            ad.show("AIHistoryRetry")
            // The retry starts only after show returns, and it runs on IO.
            withContext(Dispatchers.IO) { retryTask(item.task, 0, this@AigcHistoryViewModel) }
        }
    }

    // ===== 私hasmethod =====

    /** Deletes the file only if it lies in the compress or thumbnail directory */
    internal fun deleteCompressedFile(path: String?) { if (path.isNullOrBlank()) return
        val file = File(path)
        val compressedPath = file.absolutePath
        val compressDir = File(AppContextHolder.context.filesDir, "aigc_compress").also { it.mkdirs() } .absolutePath
        val thumbDir = File(AppContextHolder.context.cacheDir, "aigc_thumb").also { it.mkdirs() } .absolutePath
        // The check compares absolute-path prefixes. For example, a file under
        // filesDir/aigc_compress passes, while one elsewhere returns without deletion; mkdirs
        // above makes sure both directories exist.
        if (!compressedPath.startsWith(compressDir) && !compressedPath.startsWith(thumbDir)) return
        // Any exception is swallowed, and the result of delete is ignored.
        runCatching { file.takeIf { it.exists() }?.delete() }
    }
}
