/*
 * Exposes the expired skin, a background skin and the offered product as StateFlows shared in
 * viewModelScope, and logs the show events when it is created. Each flow starts as null until its
 * source emits. Closing the dialog clears the shared SkinExpiredTrigger flag and then launches the
 * close handling.
 */
package app.skin.expired

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import flows.defaultSharingStarted
import app.paywall.model.SkuInfo
import app.skin.SkinExpiredTrigger
import app.skin.SkinManager
import kotlinx.coroutines.launch
import app.themes.skin.SkinUiState
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SkinExpiredViewModel : ViewModel() {

    val skinState: StateFlow<SkinUiState?>
    val skinBgState: StateFlow<SkinUiState?>
    val selectedProduct: StateFlow<SkuInfo?>

    init {
        skinState = SkinManager.expiredSkinFlow.stateIn(viewModelScope, defaultSharingStarted, null)
        // The background shows the first skin that differs from the expired one
        skinBgState = SkinManager.skinListFlow.combine(skinState) { skins, skin ->
            skins.firstOrNull { it.skinId != skin?.skinId }
        }.stateIn(viewModelScope, defaultSharingStarted, null)

        // Looks up the first product id in the normal config among the loaded products. The result
        // stays null when that list is null or empty, or when no loaded product has that id.
        selectedProduct = PurchaseManager.productsFlow().map { products ->
            val firstProductId = ProductConfig.getNormalConfig().productList?.firstOrNull()?.productId
            products.find { it.productId == firstProductId }
        }.stateIn(viewModelScope, defaultSharingStarted, null)

        PurchaseManager.eventTracker()?.logEvent("vip_show", bundleOf("from" to "skin_expired"))

        Analytics.logEvent(
            "skin_expired_show", bundleOf(
                "type" to skinState.value?.skinId, "star" to skinState.value?.skinType?.name?.lowercase()
            )
        )
    }

    /** Hides the dialog. */
    fun dismiss() {
        SkinExpiredTrigger.isShowing.value = false
    }

    /** Closing the dialog gives up the expired skin: it is taken off and the plain theme returns. */
    fun onCloseClick() {
        dismiss()
        // dismiss runs first, so the dialog flag is already cleared before the launched close
        // block starts.
        viewModelScope.launch(block = SkinNotifyOnClose(2, null))
    }
}
