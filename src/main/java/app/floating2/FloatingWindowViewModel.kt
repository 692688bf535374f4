/*
 * Backs a floating download window by exposing flows for its expansion, its overlay visibility,
 * its purchase packages, its recent users and its download task counts. Its init blocks keep these
 * flows in step with the purchase, profile and download managers. Callers set pendingProfile or
 * pendingUsername, and the VIP collector replays that request once the state flow reports VIP. The
 * overlay is turned on whenever a download task is active or updating, and it is turned off only
 * by a true value on closeRequests.
 */
package app.floating2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.isUpdateCard
import com.synerix.android.downloader.downloading.data.LoadingState
import app.download3.DownloadManager
import app.util.mustEmit
import kotlinx.coroutines.flow.stateIn as stateBy
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import app.floating.model.ItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.ui.actions.TaskManager
import app.ui.actions.UiRepository
import flows.defaultSharingStarted
import app.paywall.model.SkuPackageBean
import app.paywall.model.toSkuPackage as buildSkuPackage
import app.timeline.TimelineManager
import app.timeline2.InsUpUser
import purchase.VipManager

class FloatingWindowViewModel : ViewModel() {
    val expanded = MutableStateFlow(true)

    /** 首次显示标记 */
    var isFirstLaunch = true

    /**
     * Replayed only when VIP becomes true. It is cleared after every value collected from the VIP
     * state flow, including false ones.
     */
    var pendingProfile: ItemType? = null

    /** The pending request, under the name the window manager clears it by on each change. */
    var selectedProfileOverride: ItemType? by this::pendingProfile

    /** Whether there is any download record for the history panel to show. */
    fun hasAnyProfiles(): Boolean = hasAnyProfile()
    /**
     * Used only when pendingProfile is null and this is non-empty. It is cleared alongside
     * pendingProfile.
     */
    var pendingUsername: String? = null

    companion object {
        @JvmStatic
        fun hasAnyProfile(): Boolean {
            // Static, so it can be called without a view model. It is true when
            // TaskManager.records holds at least one entry.
            return TaskManager.records.value.isNotEmpty()
        }
    }


    val productList =
        PurchaseManager.skuInfoFlow().map {
            val result = arrayListOf<SkuPackageBean>()
            // The upgrade-card sku goes in first with flag true. The first product is then
            // inserted at index 0, with flag true only if no upgrade card was found. For example,
            // both present gives [first(false), upgrade(true)], and only the first product gives
            // [first(true)].
            it.firstOrNull { it.skuDetails.isUpdateCard }?.let { sku ->
                result.add(sku.buildSkuPackage(true))
            }
            it.firstOrNull { it.productId == ProductConfig.getFirstProductId() }?.let { sku ->
                result.add(0, sku.buildSkuPackage(result.isEmpty()))
            }
            return@map result
        }.stateBy(viewModelScope, defaultSharingStarted, emptyList<SkuPackageBean>())


    /**
     * replay = 1 lets a window that starts collecting late receive the latest user list at once.
     */
    val eventFlow = MutableSharedFlow<List<InsUpUser>>(replay = 1)


    /**
     * 更新列表
     */
    fun updateDownloadQueue() {
        // Capped at 16 profiles. Profiles for which getOrCreateUser returns null are skipped, so
        // the emitted list can be shorter.
        val list = UiRepository.userProfiles.value.take(16)
        val users = ArrayList<InsUpUser>().apply {
            list.forEach {
                TimelineManager.getOrCreateUser(it)?.let { it1 -> add(it1) }
            }
        }
        eventFlow.mustEmit(users)

    }


    /**
     * Runs in its own eager scope rather than viewModelScope, so counting starts at construction
     * and begins at 0. It counts DOWNLOADING, PARSING and PARSE_SUCCESS tasks.
     */
    val activeDownloadCount =
        TaskManager.taskList.map {
            it.count {
                it.loadingState == LoadingState.DOWNLOADING ||
                        it.loadingState == LoadingState.PARSING ||
                        it.loadingState == LoadingState.PARSE_SUCCESS
            }
        }.stateBy(CoroutineScope(SupervisorJob() + Dispatchers.Default), SharingStarted.Eagerly, 0)

    /**
     * Counts tasks in any of the five listed states, using the same eager scope setup.
     */
    val failedDownloadCount =
        TaskManager.taskList.map {
            it.count {
                it.loadingState == LoadingState.PARSE_FAILED ||
                        it.loadingState == LoadingState.PARSING ||
                        it.loadingState == LoadingState.DOWNLOAD_FAILED ||
                        it.loadingState == LoadingState.LOCAL_FILE_DELETED ||
                        it.loadingState == LoadingState.DOWNLOAD_PAUSED
            }
        }.stateBy(CoroutineScope(SupervisorJob() + Dispatchers.Default), SharingStarted.Eagerly, 0)

    /** 悬浮窗可见性 */
    val overlayVisible = MutableStateFlow(false)

    /** 别名 */
    val overlayState = overlayVisible


    /**
     * One extra buffer slot lets a close request be emitted without suspending while the collector
     * is busy.
     */
    val closeRequests = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    var scrollIndex = 0
    var retryCount = 0

    init {
        viewModelScope.launch {
            VipManager.getStateFlow().collect { isVip ->
                if (isVip) {
                    val profile = pendingProfile
                    if (profile != null) {
                        FloatingDownloadManager.floatingEvents.emit(profile)
                    } else if (pendingUsername != null && pendingUsername!!.isNotEmpty()) {
                        FloatingDownloadManager.showFloatingDownload(pendingUsername!!, true)
                    }
                }
                pendingProfile = null
                pendingUsername = null
            }
        }
        viewModelScope.launch {
            UiRepository.userProfiles.collect {
                updateDownloadQueue()
            }
        }
        // Fills eventFlow during construction, before the launched collector gets to run.
        updateDownloadQueue()

        viewModelScope.launch {
            combine(
                DownloadManager.activeTaskState,
                DownloadManager.updateState
            ) { activeTask, updatingTask ->
                activeTask != null || updatingTask != null
            }.collect {
                // Only ever raises visibility. When the tasks end, the overlay stays shown until a
                // close request arrives.
                if (it) {
                    overlayVisible.value = true
                }
            }
        }

        viewModelScope.launch {
            // False requests are dropped, so only true hides the overlay.
            closeRequests.filter { it }.collect {
                overlayVisible.value = false
            }
        }
    }

}
