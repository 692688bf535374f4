/*
 * Returns a suspend block that, when launched, starts a purchase of the given product through the
 * dialog's activity, tagged with the source string "ai_enhance".
 */
package enhance.dialog

import app.paywall.model.SkuInfo
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.CoroutineScope

internal fun purchaseCoroutine(
    dialog: EnhanceInterceptDialog2,
    product: SkuInfo
): suspend CoroutineScope.() -> Unit = {
    val activity = dialog.activity
    PurchaseManager.launchPurchase(activity, product.productId, "ai_enhance")
}
