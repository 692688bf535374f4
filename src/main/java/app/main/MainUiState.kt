package app.main

import selnevia.instagram.video.downloader.photo.data.ShowFrom
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.paywall.model.ShowWithSku
import app.permission.PermissionUiState
import show.ShowFcmDialog
import app.paywall.model.ShowWithCoverUrl as ShowRecommendPost
import app.paywall.model.ShowWithEntitlement as ShowSubscription
import state.KeyedState

/**
 * Process-wide UI flags shared by every screen. Values outlive any single activity instance.
 * The flags that Java lambdas read are @JvmField, so Java reads them as static fields.
 */
object MainUiState {
    /**
     * The second arguments run from 0 to 11 with no repeats. A new keyed state should take an
     * unused one.
     */
    val showRateDialog = KeyedState(false, 0)

    @JvmField val showUpdateDialog = KeyedState(false, 1)

    val showPermissionDialog = KeyedState(false, 2)

    val showGuideDialog = KeyedState(false, 3)
    val showFcmDialog = KeyedState(false, 4)

    @JvmField val showReviewDialog = KeyedState(false, 5)
    /**
     * fcmDialogState and reviewState start from separate ShowFcmDialog instances.
     */
    val fcmDialogState = KeyedState(ShowFcmDialog(), 6)

    val reviewState = KeyedState(ShowFcmDialog(), 7)

    @JvmField val recommendPostState = KeyedState(ShowRecommendPost(false, ""), 8)

    val timelineState = KeyedState(PermissionUiState(), 9)

    @JvmField val showUmpDialog = KeyedState(false, 10)

    @JvmField val showDownloadFinishDialog = KeyedState(false, 11)

    @JvmField val showFromState = MutableStateFlow(ShowFrom(false))
    @JvmField val loadingFlowState = MutableStateFlow(false)
    val feedState = MutableStateFlow(ShowSubscription())
    @JvmField val downloadState = MutableStateFlow(false)
    @JvmField val browserState = MutableStateFlow(false)
    @JvmField val batchState = MutableStateFlow(false)
    @JvmField val sessionState = MutableStateFlow(false)
    @JvmField val guideState = MutableStateFlow(false)
    @JvmField val bannerState = MutableStateFlow(false)
    @JvmField val dialogVisibleState = MutableStateFlow(false)
    val networkState = MutableStateFlow(false)

    /** The media select sheet of a parsed post is open (its close actions set it false). */
    @JvmField val mediaSelectSheetVisible = MutableStateFlow(false)

    /** The festival offer (RetainScreen): shown, with its config and product once loaded. */
    @JvmField val festivalState = MutableStateFlow(ShowWithSku())

    /** The same state as [festivalState], as the festival view model names it. */
    @JvmField val showWithSkuState = festivalState

    /** The ad-free reward's claim-success dialog is up (it hides itself after a while). */
    @JvmField val showAdFreeClaimSuccess = MutableStateFlow(false)
}

/** Whether the dialog of this state shows now. */
val StateFlow<ShowWithSku>.isShowing: Boolean
    get() = value.show
