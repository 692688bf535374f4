/*
 * Passes the sheet's fields into PremiumScreen. A purchase starts PurchaseManager's purchase for
 * the chosen product with the sheet's activity and source. Closing first dismisses the sheet and
 * then calls onDismissed.
 */
package enhance.dialog

import androidx.compose.runtime.Composable
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager

/**
 * The credits sheet: the used-up message over the AI header, and the purchase button. Closing it
 * runs the sheet's dismiss callback.
 */
@Composable
fun PurchaseDialogContent(dialog: AiCountPurchaseDialog) {
    PremiumScreen(
        mode = dialog.titleRes,
        onPurchase = { product ->
            PurchaseManager.launchPurchase(dialog.activity, product.productId, dialog.source)
        },
        onClose = {
            dialog.dismissSafely()
            dialog.onDismissed()
        },
    )
}
