/*
 * Exposes two state flows to the paywall UI. The benefit list is fixed and available at once. The
 * product package starts null and is filled by a coroutine launched at construction. If the
 * default product lookup returns null, the package stays null.
 */
package app.floating2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.paywall.model.BenefitDescItem
import app.paywall.model.SkuPackageBean
import app.paywall.model.toSkuPackage
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager

/**
 * The offer shown once the free downloads of the floating button are used up: the default
 * product, and what VIP brings.
 */
class PaywallViewModel : ViewModel() {
    /**
     * A private mutable source that only the init coroutine writes; callers see it read-only
     * through skuPackage.
     */
    private val skuPackageState = MutableStateFlow<SkuPackageBean?>(null)

    /** The product to buy; null until the purchase data has loaded. */
    val skuPackage: StateFlow<SkuPackageBean?> = skuPackageState

    /** What VIP brings, from the floating download on. */
    val benefitItems: StateFlow<List<BenefitDescItem>> = MutableStateFlow(
        listOf(
            BenefitDescItem(desc = R.string.text_member_feature_floating_b, icon = R.drawable.ic_vip_download_without_leaving),
            BenefitDescItem(desc = R.string.text_member_feature_ad_b, icon = R.drawable.ic_vip_no_ad),
            BenefitDescItem(desc = R.string.text_member_feature_fhd_b, icon = R.drawable.ic_vip_fhd),
            BenefitDescItem(desc = R.string.text_member_feature_bulk_b, icon = R.drawable.ic_vip_batch_download),
            BenefitDescItem(desc = R.string.text_member_feature_background_download_b, icon = R.drawable.ic_vip_background_download),
        )
    )

    init {
        // Loaded off the main thread, since initialisation and the product lookup may block.
        viewModelScope.launch(Dispatchers.IO) {
            // Awaited in the same coroutine before the lookup, so the product is looked up only
            // after initialize returns.
            PurchaseManager.initialize()
            skuPackageState.value = ProductConfig.findDefaultProduct()?.toSkuPackage(true)
        }
    }
}
