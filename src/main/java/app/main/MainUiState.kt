package app.main

import selnevia.instagram.video.downloader.photo.data.ShowFrom
import kotlinx.coroutines.flow.MutableStateFlow
import app.permission.PermissionUiState
import show.ShowFcmDialog
import app.paywall.model.ShowWithCoverUrl as ShowRecommendPost
import app.paywall.model.ShowWithEntitlement as ShowSubscription
import state.KeyedState

/**
 * Process-wide UI flags shared by every screen. Values outlive any single activity instance.
 */
object MainUiState {
    /**
     * The second arguments run from 0 to 11 with no repeats. A new keyed state should take an
     * unused one.
     */
    val showRateDialog = KeyedState(false, 0)

    val showUpdateDialog = KeyedState(false, 1)

    val showPermissionDialog = KeyedState(false, 2)

    val showGuideDialog = KeyedState(false, 3)
    val showFcmDialog = KeyedState(false, 4)

    val showReviewDialog = KeyedState(false, 5)
    /**
     * fcmDialogState and reviewState start from separate ShowFcmDialog instances.
     */
    val fcmDialogState = KeyedState(ShowFcmDialog(), 6)

    val reviewState = KeyedState(ShowFcmDialog(), 7)

    val recommendPostState = KeyedState(ShowRecommendPost(false, ""), 8)

    val timelineState = KeyedState(PermissionUiState(), 9)

    val showUmpDialog = KeyedState(false, 10)

    val showDownloadFinishDialog = KeyedState(false, 11)

    val showFromState = MutableStateFlow(ShowFrom(false))
    val loadingFlowState = MutableStateFlow(false)
    val feedState = MutableStateFlow(ShowSubscription())
    val downloadState = MutableStateFlow(false)
    val browserState = MutableStateFlow(false)
    val batchState = MutableStateFlow(false)
    val sessionState = MutableStateFlow(false)
    val guideState = MutableStateFlow(false)
    val bannerState = MutableStateFlow(false)
    val dialogVisibleState = MutableStateFlow(false)
    val networkState = MutableStateFlow(false)
}
