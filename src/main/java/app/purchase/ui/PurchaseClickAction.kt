/*
 * A click handler usable as a plain () -> Unit that reads the current product from the dialog
 * state. It starts a forced purchase of that product's id from the hosting activity, then
 * dismisses the popup.
 */
package app.purchase.ui

import util.findActivity
import android.content.Context
import androidx.compose.runtime.State
import billing.BuyTypeCallback
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import app.paywall.model.SkuPackageBean
import show.ShowFcmDialog

class PurchaseClickAction(
    private val viewModel: AdFreeExpiredViewModel,
    private val context: Context,
    private val productState: State<ShowFcmDialog>,
) : () -> Unit {
    override fun invoke() {
        val productDetails = productState.value.product as SkuPackageBean
        val productId = productDetails.productId
        // When no activity is found, no purchase starts, yet the dialog is still dismissed below.
        context.findActivity()?.let { activity ->
            PurchaseManager.purchase(
                activity = activity,
                productId = productId,
                source = "ad_free_expired_dialog",
                force = true,
                buyType = BuyTypeCallback(activity, 1),
            )
        }
        viewModel.dismissDialog()
    }
}
