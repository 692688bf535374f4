/*
 * Holds the recommendation screen's state: one tab per user profile, each with a list of timeline
 * posts, all kept in a single RecommendState flow. Profile updates from UiRepository rebuild the
 * tabs and load the first tab, and selecting a tab loads that tab. Loading marks the tab's page as
 * loading and asks TimelineManager to refresh the timeline. loadUserTimeline then turns a timeline
 * into list items and looks up each post's download state in DownloadManager.
 */
package recommend

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.batchdownload.DownloadSource
import app.download.EventAgent
import app.download3.DownloadManager
import app.download4.DownloadTask
import kotlinx.coroutines.flow.asStateFlow as asReadonly
import app.purchase.ui.DualModeLambdaH
import app.session.SessionManager.userSession
import app.timeline.TimelineManager
import app.timeline2.InsTimeline
import app.timeline2.InsUpUser
import app.ui.actions.UiRepository
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RecommendViewModel : ViewModel() {

    /**
     * Every change goes through update, which retries atomically, so writes from the collector and
     * from callbacks do not overwrite each other.
     */
    private val mutableState = MutableStateFlow(RecommendState())
    val uiState = mutableState.asReadonly()

    init {
        viewModelScope.launch {
            // Profiles that getOrCreateUser maps to null are dropped, so there can be fewer tabs
            // than profiles.
            UiRepository.userProfiles.collect { profiles ->
                val tabs = profiles
                    .mapNotNull { profile -> TimelineManager.getOrCreateUser(profile) }
                    .map { insUpUser ->
                        RecommendTab(
                            name = insUpUser.userName,
                            avatarUrl = insUpUser.profilePicUrl,
                            insUpUser = insUpUser
                        )
                    }

                val currentState = mutableState.value
                val newTabs = tabs
                // Data class equality compares every tab field, so an unchanged list leaves the
                // selection and the pages alone.
                if (newTabs != currentState.tabs) {
                    mutableState.update { state ->
                        val index = 0
                        // Any change to the tab list resets the selection to the first tab, even
                        // if the selected user is still present.
                        state.copy(
                            tabs = newTabs,
                            selectedTabIndex = index
                        )
                    }
                    // Page states from earlier lists are kept, so a first tab whose name already
                    // has items is not fetched again.
                    if (newTabs.isNotEmpty()) {
                        loadDataForTab(0)
                    }
                }
            }
        }

        viewModelScope.launch {
            ServerUserChecker(this@RecommendViewModel).check()
        }
    }

    private fun loadDataForTab(index: Int) {
        val tab = mutableState.value.tabs.getOrNull(index) ?: return

        // 已有数据则不重复加载
        val existing = mutableState.value.pageStates[tab.name]
        // Pages are keyed by tab name, so tabs with the same name share one page. A page that
        // loaded empty is fetched again.
        if (existing != null && existing.items.isNotEmpty()) return

        viewModelScope.launch {
            mutableState.update { state ->
                val newPageStates = state.pageStates.toMutableMap()
                // The error flag is cleared while the previous timeline reference is kept.
                val pageState = newPageStates[tab.name] ?: PageState()
                newPageStates[tab.name] = pageState.copy(
                    isLoading = true,
                    isError = false
                )
                state.copy(pageStates = newPageStates)
            }

            // 直接调用 TimelineManager 获取用户 timeline
            tab.insUpUser.userName?.let { userName ->
                val timeline = TimelineManager.getTimeline(userName)
                TimelineManager.refreshTimeline(
                    timeline,
                    DualModeLambdaH(
                        this@RecommendViewModel,
                        timeline,
                        tab.name
                    ) as (Boolean, Boolean) -> Unit,
                    true
                )
            }
        }
    }

    /**
     * Replaces the whole page for tabName and sets isError to the opposite of success. A null
     * timeline list gives an empty page, and every item starts unselected.
     */
    fun loadUserTimeline(timeline: InsTimeline, tabName: String, success: Boolean) {
        mutableState.update { state ->
            val timelineData = timeline.timelineDataList.orEmpty()

            val newItems = timelineData.map { data ->
                val mediaType = when {
                    // Type 2 wins over node count. Otherwise three nodes give MULTIPLE_IMAGE with
                    // mediaCount 3, null nodes give SINGLE_IMAGE with count 1, and an empty node
                    // list gives count 0.
                    data.mediaType == 2 -> MediaType2.VIDEO
                    (data.nodes?.size ?: 0) > 1 -> MediaType2.MULTIPLE_IMAGE
                    else -> MediaType2.SINGLE_IMAGE
                }
                // The first task whose source equals the post's sourceUrl decides the status. A
                // post with no task shows NONE and 0.
                val (downloadStatus, downloadProgress) = DownloadManager.tasks
                    .firstOrNull { task ->
                        task.mediaInfo.source == data.sourceUrl
                    }
                    ?.let { it.toDownloadInfo() }
                    ?: (DownloadStatus.NONE to 0)
                RecommendUiData(
                    id = data.sourceUrl,
                    thumbnailUrl = data.remark?.takeIf { it.isNotEmpty() } ?: data.displayUrl,
                    mediaType = mediaType,
                    mediaCount = data.nodes?.size ?: 1,
                    likeCount = data.timestamp,
                    isSelected = false,
                    downloadStatus = downloadStatus,
                    downloadProgress = downloadProgress,
                    rawData = data
                )
            }

            val newPageStates = state.pageStates.toMutableMap()
            newPageStates[tabName] = PageState(
                isLoading = false,
                isError = !success,
                items = newItems,
                insTimeline = timeline
            )

            state.copy(
                pageStates = newPageStates
            )
        }
    }

    fun selectTab(index: Int) {
        // Reselecting the current tab does nothing, so the event is logged only on a real change.
        if (index != mutableState.value.selectedTabIndex) {
            mutableState.update { it.copy(selectedTabIndex = index) }
            EventAgent.logEvent("recommend_post_click_user", null)
            loadDataForTab(index)
        }
    }

    fun onBatchDownloadClick(context: Context, user: InsUpUser) {
        // The session refresh is not awaited, so the batch screen opens at once.
        viewModelScope.launch {
            userSession().refresh(false)
        }
        BatchDownloadActivity.start(context, user.userName, DownloadSource.DOWNLOAD_RECOMMEND)
    }

    companion object {
        fun DownloadTask.toDownloadInfo(): Pair<DownloadStatus, Int> {
            val progress = retryCount
            val status = when {
                // This is checked before the status, so a task that is completed but not held
                // locally shows FILE_MISS instead of COMPLETED.
                isCompletedNotLocal() -> DownloadStatus.FILE_MISS
                downloadStatus == app.download3.DownloadStatus.SUCCESS -> DownloadStatus.COMPLETED
                downloadStatus == app.download3.DownloadStatus.DOWNLOADING -> DownloadStatus.RUNNING
                downloadStatus == app.download3.DownloadStatus.PENDING -> DownloadStatus.PENDING
                downloadStatus == app.download3.DownloadStatus.FAIL -> DownloadStatus.ERROR
                else -> DownloadStatus.NONE
            }
            return status to progress
        }
    }
}
