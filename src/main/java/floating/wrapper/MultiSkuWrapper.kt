/*
 * Shows the VIP plan sheet in an overlay and remembers, through resetStatus, which window opened
 * it so cancel can go back there. Confirm starts the purchase screen for the chosen product,
 * tagged floating_multi_sku. Selecting an item does nothing here.
 */
package floating.wrapper

import android.view.View
import app.floating.button.UnlockSheet
import app.floating.model.ItemType
import app.floating2.FloatingWindowViewModel
import app.theme.AppTheme
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService

/** The sheet that offers the VIP plans (UnlockSheet) over the floating window. */
class MultiSkuWrapper(
    service: FloatingWindowService,
    val viewModel: FloatingWindowViewModel,
    statusCallback: (ItemType, ItemType, Boolean) -> Unit,
) : FloatingWrapper(service, ItemType.TYPE_MULTI_SKU, statusCallback) {

    /** The window the sheet was opened from; closing goes back to it. */
    private var from: ItemType = ItemType.TYPE_BUTTON

    /**
     * Stores the origin that close reads; until the first call it stays TYPE_BUTTON.
     */
    override fun resetStatus(from: ItemType) {
        this.from = from
    }

    /** Closes the sheet, back to the window it was opened from (the button when there is none). */
    fun close() {
        val back = when (from) {
            // These three origins fall back to the button. Any other goes back as it is; for
            // example, opened from TYPE_HISTORY, close switches to TYPE_HISTORY.
            ItemType.TYPE_EMPTY, ItemType.TYPE_BUTTON_DELETE, ItemType.TYPE_MULTI_SKU -> ItemType.TYPE_BUTTON
            else -> from
        }
        // Passes true for keepTop, as every other switch in these wrappers does.
        switchTo(back, true)
    }

    override fun createView(): View = composeView {
        AppTheme.ProvideAppTheme {
            UnlockSheet(
                viewModel = viewModel,
                onClickCancel = { close() },
                itemSelect = {},
                onClickConfirm = { productId -> service.startPurchaseActivity(productId, "floating_multi_sku") },
            )
        }
    }
}
