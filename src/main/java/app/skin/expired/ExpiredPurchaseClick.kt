/*
 * Handles the buy tap on the expired-skin dialog. It starts an offer purchase for the shown SKU
 * when the context resolves to an activity. It then logs a click event tagged with the current
 * skin's id and unlock type, even when no activity was found.
 */
package app.skin.expired

import android.content.Context
import androidx.compose.runtime.State
import util.findActivity
import app.analytics.Analytics
import app.paywall.model.SkuInfo
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import java.util.Locale

class ExpiredPurchaseClick(
    val viewModel: SkinExpiredViewModel,
    val context: Context,
    val skinState: State<SkuInfo?>,
) : Function0<Unit> {
  override fun invoke() {
    val info = skinState.value!!
    val stateFlow = viewModel.skinState
    val activity = context.findActivity()
    if (activity != null) {
      PurchaseManager.startPurchaseWithOffer(
          activity = activity,
          productId = info.productId,
          from = "skin_expired",
          callback = null,
      )
    }
    val second = Pair("type", stateFlow.value?.skinId)
    // Locale.ROOT keeps the lowercased type name the same in every device language.
    val third = Pair("star", stateFlow.value?.skinType?.name?.lowercase(Locale.ROOT))
    Analytics.logEvent("skin_expired_click_purchase", hashMapOf(second, third))
  }
}
