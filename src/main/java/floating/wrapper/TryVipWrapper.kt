/*
 * Shows the free-trial-used-up dialog in an overlay. resetStatus stores the window it was opened
 * from in currentType, a state flow others can read or collect. Confirm starts the purchase screen
 * tagged floating_try_vip, and cancel is handed to a ClickHandler built on this wrapper.
 */
package floating.wrapper

import android.view.View
import app.floating.button.freeTrialUsedUpDialog
import app.floating.model.ItemType
import app.floating2.FloatingWindowViewModel
import app.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService

/**
 * Shown when the free downloads of the floating button are used up: offers VIP, or closes back to
 * where it was opened from.
 */
class TryVipWrapper(
    service: FloatingWindowService,
    @JvmField val viewModel: FloatingWindowViewModel,
    statusCallback: (ItemType, ItemType, Boolean) -> Unit,
) : FloatingWrapper(service, ItemType.TYPE_TRY_VIP, statusCallback) {

    /** The window this one was opened from. */
    @JvmField val currentType = MutableStateFlow(ItemType.TYPE_BUTTON)

    /**
     * A state flow emits only on a change, so setting the same origin twice notifies collectors
     * once.
     */
    override fun resetStatus(from: ItemType) {
        currentType.value = from
    }

    override fun createView(): View = composeView {
        AppTheme.ProvideAppTheme {
            freeTrialUsedUpDialog(
                onClickCancel = { ClickHandler(this, 0).invoke() },
                onClickConfirm = { productId -> service.startPurchaseActivity(productId, "floating_try_vip") }
            )
        }
    }
}
