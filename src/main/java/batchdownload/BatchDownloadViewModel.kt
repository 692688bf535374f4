/*
 * Drives a batch-download screen that lists the media of several users, one tab per user, lets the
 * user pick items and starts their downloads. selectTab fills a per-user cache of MediaItem lists,
 * either from a timeline already in memory or by suspending on a timeline refresh in loadUserData.
 * refreshVisibleItems then publishes the selected tab's list to mediaItems. Download manager flows
 * feed onDownloadProgress and updateMediaItem, which rewrite the matching item in every cached
 * list and in the published one. Selection lives in selectedMediaIds, and syncSelectedIds copies
 * it onto each item's isSelected flag. Request ids make sure only the newest load of the selected
 * user changes the loading and failure flags.
 */
package batchdownload

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.now.appcontext.AppContextHolder
import app.download.EventAgent
import util.DialogUtils
import app.download3.DownloadManager
import app.download3.DownloadStatus
import downloadstate.DownloadStateHolder
import app.batchdownload.ClearStatusMapper
import app.batchdownload.ContinuationResumer
import app.batchdownload.DownloadSource
import app.batchdownload.ItemStateUpdater
import app.batchdownload.LoadUserDataErrorMessage
import app.batchdownload.MediaFilterType
import app.batchdownload.MediaItem
import app.batchdownload.MediaType2
import app.batchdownload.PendingItemMapper
import app.batchdownload.UserInfo2
import app.download4.DownloadTask
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger
import app.paywall.model.SkuPackageBean
import app.ui.actions.UiRepository
import reward.RewardAdManager
import app.timeline.TimelineManager as TimelineRepository
import app.timeline2.InsTimeline
import app.timeline2.InsTimelineData
import util.findActivity
import app.batchdownload.ContentTab

/**
 * The UI reads state through the read-only StateFlows below. from is copied into entryPoint and
 * passed to the reward dialog, and DOWNLOAD_RECOMMEND turns the banner on at creation.
 */
class BatchDownloadViewModel(
    initialUserName: String,
    private val from: DownloadSource
) : ViewModel() {

    // ─── StateFlows ───────────────────────────────────────────────────────────

    private val userTabs = MutableStateFlow<List<UserInfo2>>(emptyList())
    /**
     * Index into userTabs. It is public and mutable, but onTabChanged is the path that also resets
     * selection, filter and media type before loading the new tab.
     */
    val selectedTabIndex = MutableStateFlow(0)

    /** Per-user media type, keyed by username */
    private val mediaTypeByUser = mutableMapOf<String, ContentTab>()
    /**
     * In setMediaType only POSTS republishes the cached list; other values just change this flow
     * and clear the selection.
     */
    private val selectedMediaType = MutableStateFlow(ContentTab.POSTS)

    /**
     * Timelines by username, filled on the first selection of a user. downloadSelected and
     * onDownloadProgress search every timeline here, so items of tabs not currently shown can
     * still be matched.
     */
    private val userDataCache = mutableMapOf<String, InsTimeline>()
    /**
     * Per-user MediaItem lists that back what a tab shows. updateMediaItem mutates them in place,
     * so download status changes survive switching tabs.
     */
    private val userMediaLists = mutableMapOf<String, MutableList<MediaItem>>()
    /**
     * Copy of the selected tab's list as published to the UI, with isSelected flags.
     * refreshVisibleItems puts every cached item here; isVisibleForFilter applies status and type
     * when selecting.
     */
    private val mediaItems = MutableStateFlow<List<MediaItem>>(emptyList())
    /**
     * Selected item ids. syncSelectedIds must run after each change so that this set and the
     * items' isSelected flags agree.
     */
    val selectedMediaIds = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Number of manager tasks in PENDING or DOWNLOADING, recounted on every task list emission.
     */
    private val downloadingCount = MutableStateFlow(0)

    /**
     * Mirrors DownloadStateHolder's activeDownloads LiveData through the observer registered in
     * init; a null value counts as false.
     */
    private val hasActiveDownloads = MutableStateFlow(false)
    /** True while the selected user's media data is loading */
    private val isUserLoading = MutableStateFlow(false)
    /**
     * maybeShowAd sets this to whether the shown timeline has a label. A failed load clears it,
     * and so does a forced load that brings no new items.
     */
    private val pendingToast = MutableStateFlow(false)

    /** Current media filter */
    val mediaFilter = MutableStateFlow(MediaFilterType.ALL)

    /** Set when a non-forced load of the selected user failed */
    private val isFetching = MutableStateFlow(false)

    /** Set when a forced load of the selected user failed */
    private val isLoadingNext = MutableStateFlow(false)
    /** DOWNLOAD_RECOMMEND 入口显示推荐 banner */
    val showRecommendBanner = MutableStateFlow(false)

    /** The entry the page was opened from ([DownloadSource.value]), logged with its clicks. */
    val entryPoint = MutableStateFlow(from.value)

    /** True while the grid shows check boxes; the download button's first tap turns it on. */
    val isSelectionMode = MutableStateFlow(false)

    /** Increments each time a new user data load is requested */
    private var loadRequestCounter: Long = 0

    /** The request ID of the most recent load — only this one may update the loading flags */
    private var latestLoadRequestId: Long = 0

    /** Guard against showing the reward dialog twice */
    private var isDialogShown = false

    // ─── Public StateFlows ────────────────────────────────────────────────────

    val userTabsState: StateFlow<List<UserInfo2>> = userTabs.asStateFlow()
    /**
     * Read-only views for the UI. selectedTabIndex, selectedMediaIds and mediaFilter are also
     * public as mutable flows.
     */
    val selectedTabIndexState: StateFlow<Int> = selectedTabIndex.asStateFlow()
    val selectedMediaTypeState: StateFlow<ContentTab> = selectedMediaType.asStateFlow()
    val mediaItemsState: StateFlow<List<MediaItem>> = mediaItems.asStateFlow()
    val selectedMediaIdsState: StateFlow<Set<String>> = selectedMediaIds.asStateFlow()
    val downloadingCountState: StateFlow<Int> = downloadingCount.asStateFlow()
    val hasActiveDownloadsState: StateFlow<Boolean> = hasActiveDownloads.asStateFlow()
    val isUserLoadingState: StateFlow<Boolean> = isUserLoading.asStateFlow()
    val pendingToastState: StateFlow<Boolean> = pendingToast.asStateFlow()
    val isFetchingState: StateFlow<Boolean> = isFetching.asStateFlow()
    val isLoadingNextState: StateFlow<Boolean> = isLoadingNext.asStateFlow()
    val showRecommendBannerState: StateFlow<Boolean> = showRecommendBanner.asStateFlow()
    val mediaFilterState: StateFlow<MediaFilterType> = mediaFilter.asStateFlow()

    // ─── Download state listener ───────────────────────────────────────────────

    private var downloadStatusListener: Observer<Boolean>? = null

    /** Username whose data is currently being loaded */
    private var selectedUserName: String? = null

    // ─── Download state effect lifecycle ────────────────────────────────────────────────────
    init {
        // Tab order is the opening user first, then every stored profile except that user. The
        // opening user gets a tab even without a database record, just with no picture.
        val tabs = ArrayList<UserInfo2>()
        if (initialUserName.isNotEmpty()) {
            val user = TimelineRepository.database.upUserMap[initialUserName]
            if (user != null) {
                tabs.add(UserInfo2(user.userName, user.profilePicUrl))
            } else {
                tabs.add(UserInfo2(initialUserName, null))
            }
        }
        // Profiles with no name get no tab, and neither do those for which getOrCreateUser returns
        // null.
        for (profile in UiRepository.userProfiles.value) {
            val userName = profile.userName
            if (userName != null && userName != initialUserName) {
                val user = TimelineRepository.getOrCreateUser(profile)
                if (user != null) {
                    tabs.add(UserInfo2(user.userName, user.profilePicUrl))
                }
            }
        }
        userTabs.value = tabs
        if (userTabs.value.isNotEmpty()) {
            // Loads the first tab without forcing, so a cached or in-memory timeline is used
            // before any network refresh. selectedTabIndex is already 0, which lets this request
            // count as the latest.
            selectTab(0, fromUser = false)
        }

        // Keep media items and the downloading count in sync with download events
        viewModelScope.launch { DownloadManager.addedTasksState.collect { onDownloadProgress(it) } }
        // Added, updated, active and removed tasks all go through onDownloadProgress, which
        // ignores tasks whose source is not in a loaded timeline.
        viewModelScope.launch { DownloadManager.updateState.collect { onDownloadProgress(it) } }
        // Each finished task's item is rewritten with ClearStatusMapper in all caches and in the
        // shown list.
        viewModelScope.launch { DownloadManager.finishedTasksState.collect { it.forEach { task -> updateMediaItem(task.mediaInfo!!.source, ClearStatusMapper()) } } }
        viewModelScope.launch { DownloadManager.activeTaskState.collect { onDownloadProgress(it) } }
        viewModelScope.launch { DownloadManager.removedTasksState.collect { onDownloadProgress(it) } }
        viewModelScope.launch {
            // The count is taken from DownloadManager.tasks on each emission rather than from the
            // emitted value.
            DownloadManager.taskListState.collect {
                downloadingCount.value = DownloadManager.tasks.filter {
                    it.downloadStatus == DownloadStatus.PENDING ||
                            it.downloadStatus == DownloadStatus.DOWNLOADING
                }.size
            }
        }

        // observeForever has no lifecycle owner, so this observer has to be removed in onCleared.
        downloadStatusListener = Observer<Boolean> { hasActive ->
            hasActiveDownloads.value = hasActive == true
        }
        DownloadStateHolder.getInstance().activeDownloads.observeForever(downloadStatusListener!!)

        // 过滤出状态为 PENDING 或 DOWNLOADING 的任务数
        val activeCount = DownloadManager.tasks.filter {
            it.downloadStatus == DownloadStatus.PENDING ||
                    it.downloadStatus == DownloadStatus.DOWNLOADING
        }.size
        // Seeds the count and the flag now, before the collectors and the observer have delivered
        // any value.
        downloadingCount.value = activeCount
        hasActiveDownloads.value = DownloadStateHolder.getInstance().activeDownloads.value == true

        if (from == DownloadSource.DOWNLOAD_RECOMMEND) {
            showRecommendBanner.value = true
        }
    }

    /**
     * Detaches the forever observer from the singleton holder; the collectors end together with
     * viewModelScope.
     */
    override fun onCleared() {
        downloadStatusListener?.let { DownloadStateHolder.getInstance().activeDownloads.removeObserver(it) }
    }

    // ─── Helpers ──────────────────────────────────────────────────────────────

    /** Check if a MediaItem is visible under the given filter */
    private fun isVisibleForFilter(item: MediaItem, filter: MediaFilterType): Boolean {
        // Any item whose status is not NONE, whether pending, failed or FILE_MISS, counts as not
        // visible under every filter. Select-all therefore never picks it.
        if (item.downloadStatus != DownloadStatus.NONE) return false
        return when (filter) {
            MediaFilterType.ALL -> true
            // PHOTOS covers both single and multiple images. A post is MULTIPLE_IMAGE only when it
            // has more than one node.
            MediaFilterType.PHOTOS -> item.mediaType == MediaType2.SINGLE_IMAGE || item.mediaType == MediaType2.MULTIPLE_IMAGE
            MediaFilterType.VIDEOS -> item.mediaType == MediaType2.VIDEO
        }
    }

    /** Get this tab's media type. Each username independently defaults to POSTS. */
    fun getMediaTypeForTab(tabIndex: Int): ContentTab {
        val tabs = userTabs.value
        // An out-of-range index falls back to POSTS rather than throwing.
        if (tabIndex !in tabs.indices) return ContentTab.POSTS
        val userName = tabs[tabIndex].name
        return mediaTypeByUser[userName] ?: ContentTab.POSTS
    }

    /** Check if a given username is still the currently selected tab */
    private fun isSelectedUser(userName: String): Boolean {
        val tabs = userTabs.value
        val idx = selectedTabIndex.value
        // Loads compare usernames rather than indices. A result still applies while the same user
        // stays selected and is dropped once the tab has changed.
        return idx in tabs.indices && tabs[idx].name == userName
    }

    /** Check if all currently visible items under the filter are selected */
    fun isAllSelected(): Boolean {
        val filter = mediaFilter.value
        val visibleItems = mediaItems.value.filter { isVisibleForFilter(it, filter) }
        // With nothing visible this returns false, so an empty grid never shows as all selected.
        if (visibleItems.isEmpty()) return false
        val ids = visibleItems.map { it.mediaId }.toSet()
        return selectedMediaIds.value.containsAll(ids)
    }

    // ─── Tab management ───────────────────────────────────────────────────────

    /**
     * Select a tab by index and load user data.
     * fromUser=true → always fetch and merge new items into the cached list.
     * fromUser=false → use the cached list if there is one, otherwise fetch and replace it.
     */
    fun selectTab(index: Int, fromUser: Boolean = false) {
        val tabs = userTabs.value
        if (index !in tabs.indices) return

        val username = tabs[index].name

        // Skip if this user is already loading, unless forced
        if (selectedUserName == username && !fromUser) return

        // The InsTimeline object is cached per user and reused by every later call; loadUserData
        // reads its timelineDataList after the refresh.
        val instagramTimeline =
            userDataCache[username] ?: TimelineRepository.getTimeline(username).also {
                userDataCache[username] = it
            }

        // Use cached data unless forced
        if (!fromUser) {
            val cached = userMediaLists[username]
            // A cached list is not republished here, because onTabChanged already called
            // refreshVisibleItems before calling this.
            if (cached != null) {
                maybeShowAd(instagramTimeline)
                isFetching.value = false
                isUserLoading.value = false
                return
            }

            // A timeline that already holds data but has no cached list is converted without a
            // network refresh.
            if (!instagramTimeline.timelineDataList.isNullOrEmpty() && userMediaLists[username] == null) {
                userMediaLists[username] = toMediaItems(instagramTimeline.timelineDataList).toMutableList()
                refreshVisibleItems(index)
                maybeShowAd(instagramTimeline)
                isFetching.value = false
                isUserLoading.value = false
                return
            }
        }

        // Mark the user as loading before the coroutine starts
        selectedUserName = username
        isUserLoading.value = true
        isFetching.value = false

        // Ids start at 1 and only grow, so the initial latestLoadRequestId of 0 never matches a
        // request. If the user is not the selected tab, the id is not recorded and the result only
        // fills the cache.
        val requestId = ++loadRequestCounter
        if (isSelectedUser(username)) latestLoadRequestId = requestId

        viewModelScope.launch { loadUserData(fromUser, instagramTimeline, username, requestId, index) }
    }

    // ─── Data loading ─────────────────────────────────────────────────────────
    /**
     * @param fromUser true → merge new data into the existing list, false → replace list
     */
    private suspend fun loadUserData(
        fromUser: Boolean,
        instagramTimeline: InsTimeline,
        username: String,
        requestId: Long,
        tabIndex: Int
    ) {
        try {
            // A forced load refreshes with silent set to false, and a non-forced one with silent
            // set to true.
            val result = fetchUserData(instagramTimeline, !fromUser)
            if (result) {
                val newItems = toMediaItems(instagramTimeline.timelineDataList)
                val hasNew: Boolean

                // Example: cached [A, B] and fetched [C, A] give [C, A, B]. New items go in front,
                // and hasNew is true only if something was added.
                if (fromUser) {
                    // Deduplicate by mediaId, add new only
                    val currentList = userMediaLists[username] ?: mutableListOf()
                    val existingIds = currentList.map { it.mediaId }.toSet()
                    val uniqueNewItems = newItems.filter { it.mediaId !in existingIds }
                    userMediaLists[username] = (uniqueNewItems + currentList).toMutableList()
                    hasNew = uniqueNewItems.isNotEmpty()
                } else {
                    // 直接替换整个列表
                    userMediaLists[username] = newItems.toMutableList()
                    // A replacing load always counts as new, so it never clears pendingToast
                    // below.
                    hasNew = true
                }

                // The cache above is updated even for stale requests. Only the newest request for
                // the still-selected user republishes the list and clears the flags.
                if (isSelectedUser(username) && latestLoadRequestId == requestId) {
                    refreshVisibleItems(tabIndex)
                    maybeShowAd(instagramTimeline)
                    if (fromUser && !hasNew) {
                        // 这次没有新数据了，取消 pending 标记
                        pendingToast.value = false
                    }
                    isFetching.value = false
                    isLoadingNext.value = false
                }
            } else {
                // Refresh failed: flag the failure for the current request
                if (isSelectedUser(username) && latestLoadRequestId == requestId) {
                    pendingToast.value = false
                    // Which failure flag is set depends on the kind of load: a forced load sets
                    // isLoadingNext, a normal one sets isFetching.
                    if (fromUser) isLoadingNext.value = true else isFetching.value = true
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and then handled the same way as a refresh that returned
            // false.
            AppLogger.log(LoadUserDataErrorMessage(e, fromUser))
            // On error: same handling as a failed refresh
            if (isSelectedUser(username) && latestLoadRequestId == requestId) {
                pendingToast.value = false
                if (fromUser) isLoadingNext.value = true else isFetching.value = true
            }
        } finally {
            // Clears the in-progress marker only if no other user's load has replaced it; after
            // that, selectTab lets a later non-forced select for this user through.
            if (selectedUserName == username) {
                selectedUserName = null
            }
            // Older requests never turn the loading flag off, so it stays on until the newest
            // request finishes.
            if (isSelectedUser(username) && latestLoadRequestId == requestId) {
                isUserLoading.value = false
            }
        }
    }

    /** Suspends until TimelineRepository.refreshTimeline() reports its result */
    private suspend fun fetchUserData(
        instagramTimeline: InsTimeline,
        silent: Boolean
    ): Boolean =
        suspendCancellableCoroutine { continuation ->
            TimelineRepository.refreshTimeline(instagramTimeline, ContinuationResumer(continuation), silent)
        }

    // ─── User actions ─────────────────────────────────────────────────────────

    fun onTabChanged(index: Int) {
        // Reselecting the current tab does nothing, so it never forces a reload.
        if (index == selectedTabIndex.value) return

        // Reset the previous tab's media type
        val tabs = userTabs.value
        val oldIdx = selectedTabIndex.value
        if (oldIdx in tabs.indices) {
            val oldUsername = tabs[oldIdx].name
            // The tab being left is also reset to POSTS, so a user's media type lasts only while
            // that tab stays selected.
            mediaTypeByUser[oldUsername] = ContentTab.POSTS
        }

        // The index must change before selectTab runs, because selectTab records the request as
        // latest only when isSelectedUser matches.
        selectedTabIndex.value = index
        selectedMediaIds.value = emptySet()
        mediaFilter.value = MediaFilterType.ALL
        showRecommendBanner.value = false
        isFetching.value = false

        // Reset the new tab's media type
        val username = tabs[index].name
        mediaTypeByUser[username] = ContentTab.POSTS
        selectedMediaType.value = ContentTab.POSTS
        // Shows the new user's cached list, or an empty list, right away, before selectTab decides
        // whether to load.
        refreshVisibleItems(index)
        selectTab(index, fromUser = false)
    }

    fun setMediaType(type: ContentTab) {
        if (type == selectedMediaType.value) return
        selectedMediaType.value = type
        val tabs = userTabs.value
        val currentIdx = selectedTabIndex.value
        if (currentIdx in tabs.indices) {
            val username = tabs[currentIdx].name
            mediaTypeByUser[username] = type
        }
        selectedMediaIds.value = emptySet()
        mediaFilter.value = MediaFilterType.ALL
        // Switching to any other media type leaves mediaItems as it was.
        if (type == ContentTab.POSTS) {
            refreshVisibleItems(selectedTabIndex.value)
        }
    }

    fun toggleMediaSelection(mediaId: String) {
        // The lookup yields null for an id not in the shown list, and null differs from NONE.
        // Unknown ids and items with any download status are therefore ignored.
        if (mediaItems.value.find { it.mediaId == mediaId }?.downloadStatus != DownloadStatus.NONE) return
        val current = selectedMediaIds.value.toMutableSet()
        // Example: toggling B on selection {A} gives {A, B}, and toggling B again gives {A}.
        if (mediaId in current) {
            current.remove(mediaId)
        } else {
            current.add(mediaId)
        }
        selectedMediaIds.value = current
        syncSelectedIds()
    }

    fun selectAllVisible() {
        val currentFilter = mediaFilter.value
        val current = selectedMediaIds.value.toMutableSet()
        // Visible ids are added to the current selection rather than replacing it, so ids hidden
        // by the filter stay selected.
        val allIds = mediaItems.value
            .filter { isVisibleForFilter(it, currentFilter) }
            .map { it.mediaId }
        current.addAll(allIds)
        selectedMediaIds.value = current
        syncSelectedIds()
        reportSelectAll(true)
    }

    fun reportSelectAll(selected: Boolean) {
        // The caller decides between select_all and deselect_all, and the current filter supplies
        // the type label.
        EventAgent.logEvent(
            "batch_download_select_all", bundleOf("action" to if (selected) "select_all" else "deselect_all",
                "type" to when (mediaFilter.value) {
                    MediaFilterType.ALL -> "all"
                    MediaFilterType.PHOTOS -> "photo"
                    MediaFilterType.VIDEOS -> "video"
                }))
    }

    // ─── Download ─────────────────────────────────────────────────────────────

    fun purchaseBatchDownload(context: Context, skuPackageBean: SkuPackageBean) {
        // Without an activity behind the context, no purchase starts.
        val activity = context.findActivity() ?: return
        PurchaseManager.launchPurchase(
            activity = activity,
            productId = skuPackageBean.productId,
            source = "batch_post",
            onPurchaseSuccess = {

            }
        )
    }

    // ─── Paywall ──────────────────────────────────────────────────────────────

    fun showPaywall(
        context: Context,
        skuId: String,
        freePlanId: String,
        purchasePlanId: String,
        unlockSourceId: String?,
        onDownloadConfirmed: () -> Unit
    ) {
        // Allows only one reward dialog at a time; the flag is cleared when the dialog is
        // dismissed.
        if (isDialogShown) return
        val activity = context.findActivity() ?: return
        isDialogShown = true
        // The caller's arguments go to createRewardDialog's named parameters as given, and
        // onDownloadConfirmed runs only on a true result.
        val dialog = RewardAdManager.getInstance().createRewardDialog(
            context = activity,
            from = from.value,
            type = skuId,
            title = freePlanId,
            description = purchasePlanId,
            watchText = unlockSourceId,
            onResult = { if (it) onDownloadConfirmed() }
        )
        dialog.setOnDismissListener { isDialogShown = false }
        DialogUtils.showSafely(dialog)
    }

    /**
     * Starts a download for every selected item whose post is in a loaded timeline: the item shows
     * as pending at once, the selection is cleared and selection mode ends.
     */
    fun downloadSelected() {
        val ids = selectedMediaIds.value
        // Each selected id is matched against the sourceUrl of posts in every cached timeline. Ids
        // with no match, or whose task cannot be built, are skipped but still lose their selection
        // below.
        for (id in ids) {
            val data = userDataCache.values
                .mapNotNull { it.timelineDataList }
                .flatten()
                .firstOrNull { it.sourceUrl == id } ?: continue
            val task = InsTimelineData.buildCache(data, 1) ?: continue
            // Marks the item pending before the task starts, so syncSelectedIds drops it from the
            // selection and it stops being selectable.
            updateMediaItem(id, PendingItemMapper())
            DownloadManager.startDownload(task, DownloadSource.BATCH, true)
        }
        selectedMediaIds.value = emptySet()
        isSelectionMode.value = false
        syncSelectedIds()
    }

    // ─── Media item management ────────────────────────────────────────────────

    /** Sync currently selected IDs to [mediaItems] UI flag */
    fun syncSelectedIds() {
        val selectedIds = selectedMediaIds.value
        // An item counts as selected only while its download status is NONE.
        mediaItems.value = mediaItems.value.map { item ->
            item.copy(isSelected = item.downloadStatus == DownloadStatus.NONE && item.mediaId in selectedIds)
        }
        // Clean up stale selected IDs(标记已下载的mediaId) after filtering
        val updated = selectedMediaIds.value.filter { id ->
            mediaItems.value.find { it.mediaId == id }?.downloadStatus == DownloadStatus.NONE
        }.toSet()
        // Drops ids whose item is not in the shown list or has a status other than NONE. The
        // filter can only shrink the set, so comparing sizes detects a change and avoids a
        // needless emission.
        if (updated.size != selectedIds.size) {
            selectedMediaIds.value = updated
        }
    }

    /** Update a single media item by mediaId across all caches */
    private fun updateMediaItem(mediaId: String, transform: (MediaItem) -> MediaItem) {
        // Update all user caches
        for ((_, items) in userMediaLists) {
            // The same id may appear in several users' lists, and each copy is rewritten.
            val idx = items.indexOfFirst { it.mediaId == mediaId }
            if (idx >= 0) {
                items[idx] = transform(items[idx])
            }
        }
        // Update current UI
        val list = mediaItems.value.toMutableList()
        val idx = list.indexOfFirst { it.mediaId == mediaId }
        if (idx >= 0) {
            list[idx] = transform(list[idx])
            mediaItems.value = list
            syncSelectedIds() // also clean stale selectedMediaIds
        }
    }

    /** Publish the cached items of the given tab with their selection state */
    private fun refreshVisibleItems(tabIndex: Int) {
        val tabs = userTabs.value
        if (tabIndex !in tabs.indices) return
        val username = tabs[tabIndex].name
        // A user with no cached list shows as empty.
        val items = userMediaLists[username] ?: mutableListOf()
        mediaItems.value = items
            .map { it.copy(isSelected = it.mediaId in selectedMediaIds.value) }
        userDataCache[username]?.let { maybeShowAd(it) }
    }

    private fun maybeShowAd(instagramTimeline: InsTimeline) {
        // Only whether a label exists matters, not its value.
        pendingToast.value = instagramTimeline.label != null
    }

    // ─── Download callbacks ──────────────────────────────

    private fun onDownloadProgress(task: DownloadTask?) {
        task ?: return
        // Tasks without media info or source are ignored, and so are sources not found in any
        // cached timeline; the found entry serves only as this check.
        val source = task.mediaInfo?.source ?: return
        val found = userDataCache.values
            .mapNotNull { it.timelineDataList }
            .flatten()
            .find { it.sourceUrl == source }
            ?: return

        var status = task.downloadStatus
        // A successful task with isOriginal false shows as FILE_MISS, the same rule toMediaItems
        // applies when building items.
        if (status == DownloadStatus.SUCCESS && !task.isOriginal) {
            status = DownloadStatus.FILE_MISS
        }
        val progress = calculateProgress(task)
        // The new status and progress are passed with the task to ItemStateUpdater, which is
        // applied to every copy of the item.
        updateMediaItem(source, ItemStateUpdater(status, progress, task))
    }
    // ─── Companion ────────────────────────────────────────────────────────────
    companion object {
        /**
         * Builds one MediaItem per post with the post's sourceUrl as its id, the value
         * onDownloadProgress compares with a task's source.
         */
        private fun toMediaItems(list: List<InsTimelineData>?): List<MediaItem> {
            if (list.isNullOrEmpty()) return emptyList()
            return list.map { item ->
                val nodeCount = item.nodes?.size ?: 0
                val isMultiImage = nodeCount > 1
                val mediaType = when {
                    // A mediaType of 2 takes precedence over the node count, so such a post is
                    // VIDEO even with several nodes, and its mediaCount still comes from the
                    // nodes.
                    item.mediaType == 2 -> MediaType2.VIDEO
                    isMultiImage -> MediaType2.MULTIPLE_IMAGE
                    else -> MediaType2.SINGLE_IMAGE
                }
                val mediaInfo =
                    UiRepository.loadMediaInfo(AppContextHolder.getAppContext(), item.sourceUrl)
                // Download state comes from UiRepository.loadMediaInfo for the sourceUrl. With no
                // record, the item is NONE with progress 0 and no task.
                var status = if (mediaInfo == null) DownloadStatus.NONE else mediaInfo.downloadStatus
                if (mediaInfo != null && status == DownloadStatus.SUCCESS && !mediaInfo.isOriginal) {
                    status = DownloadStatus.FILE_MISS
                }
                MediaItem(
                    id = item.sourceUrl,
                    thumbnailUrl = item.displayUrl,
                    mediaType = mediaType,
                    mediaCount = if (isMultiImage) nodeCount else 1,
                    timestamp = item.timestamp.toInt(),
                    isSelected = false,
                    downloadStatus = status,
                    downloadProgress = calculateProgress(mediaInfo),
                    taskVO = mediaInfo
                )
            }
        }
        private fun calculateProgress(task: DownloadTask?): Int {
            task ?: return 0
            // Photos count finished links, while other types use byte offsets. Example: 4 links, 3
            // of whose endCause equals SUCCESS.position, give 3 * 100 / 4 = 75.
            if (task.mediaInfo.type == "photo") {
                val successCount =
                    task.linkInfoList.count { it.endCause == DownloadStatus.SUCCESS.position }
                return if (task.linkInfoList.isNotEmpty()) successCount * 100 / task.linkInfoList.size else 0
            } else {
                val total = task.mediaInfo.totalLength
                // Example: offset 512 of total 2048 gives 25, truncated by integer division. A
                // total of 0 or less yields 0 instead of dividing.
                return if (total > 0) (task.currentOffset * 100 / total).toInt() else 0
            }
        }
    }
}
