package selnevia.instagram.video.downloader.photo.purchase

import kotlinx.coroutines.flow.StateFlow

/** Flows of the purchase state that screens show. */
object PurchaseFlows {
    /** Whether the "purchasing" overlay shows: a purchase flow is running. */
    val overlayVisibleFlow: StateFlow<Boolean>
        get() = PurchaseManager.isPurchasing
}
