package enhance.dialog

import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity

// Opens the purchase flow for the given product id, if there is one.
internal class DualActionLambda(private val activity: PurchaseActivity): (String?, String) -> Unit
{
    override fun invoke(productId: String?, from: String) {
        // With a null productId this does nothing: no purchase screen opens.
        if (productId != null) {
            PurchaseManager.open(activity, productId, from)
        }
    }
}
