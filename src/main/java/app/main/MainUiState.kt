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
    @JvmField val showRateDialog = KeyedState(false, 0)

    @JvmField val showUpdateDialog = KeyedState(false, 1)

    @JvmField val showPermissionDialog = KeyedState(false, 2)

    @JvmField val showGuideDialog = KeyedState(false, 3)
    @JvmField val showFcmDialog = KeyedState(false, 4)

    @JvmField val showReviewDialog = KeyedState(false, 5)
    /**
     * fcmDialogState and reviewState start from separate ShowFcmDialog instances.
     */
    @JvmField val fcmDialogState = KeyedState(ShowFcmDialog(), 6)

    @JvmField val reviewState = KeyedState(ShowFcmDialog(), 7)

    @JvmField val recommendPostState = KeyedState(ShowRecommendPost(false, ""), 8)

    @JvmField val timelineState = KeyedState(PermissionUiState(), 9)

    @JvmField val showUmpDialog = KeyedState(false, 10)

    @JvmField val showDownloadFinishDialog = KeyedState(false, 11)

    @JvmField val showFromState = MutableStateFlow(ShowFrom(false))
    @JvmField val loadingFlowState = MutableStateFlow(false)
    @JvmField val feedState = MutableStateFlow(ShowSubscription())
    @JvmField val downloadState = MutableStateFlow(false)
    @JvmField val browserState = MutableStateFlow(false)
    @JvmField val batchState = MutableStateFlow(false)
    @JvmField val sessionState = MutableStateFlow(false)
    @JvmField val guideState = MutableStateFlow(false)
    @JvmField val bannerState = MutableStateFlow(false)
    @JvmField val dialogVisibleState = MutableStateFlow(false)
    @JvmField val networkState = MutableStateFlow(false)
}
