/*
 * Acts as a product-id callback: it launches the purchase with source "festival_dialog" from the
 * Activity found on context, then calls viewModel.showFestivalDiscount().
 */
package app.purchase.ui

import android.content.Context
import util.findActivity
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager

/**
 * Starts the purchase of the chosen product from the festival dialog.
 */
class FestivalPurchaseAction(
    val viewModel: FestivalDiscountViewModel,
    val context: Context,
) : (String) -> Unit {
    override fun invoke(productId: String) {
        context.findActivity()?.let {
            PurchaseManager.launchPurchase(
                activity = it,
                productId = productId,
                source = "festival_dialog",
            )
        }
        // Runs even when no Activity is found and no purchase starts.
        viewModel.showFestivalDiscount()
    }
}
