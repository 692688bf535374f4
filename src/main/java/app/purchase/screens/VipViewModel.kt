/*
 * Builds the state for the membership purchase screen from the purchase manager's product list and
 * remote product configs. The raw products become packages, which skuPackages orders by the splash
 * or normal config and marks by selectedIndex. selectedItemFlow then picks the marked package, and
 * vipFeatureList derives the benefit rows from it. Separate flows pick the festival product and
 * the retain-dialog product, and the accessor properties at the end expose those same flows under
 * other names.
 */
package app.purchase.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppConfig.getConfigOrDefault
import app.core.AppConfig.isFeatureFlagEnabled
import app.floating2.FloatingDownloadManager
import app.paywall.model.BenefitDescItem
import app.paywall.model.getCycleTime
import app.paywall.model.toSkuPackage
import app.ui.wallpaper.DefaultBufferHolder
import com.blankj.utilcode.util.GsonUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.paywall.model.SkuInfo
import app.paywall.model.SkuPackageBean
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class VipViewModel(val pageFrom: String) : ViewModel() {

    /**
     * Benefit rows shown for every plan; listOfNotNull drops the floating-download row when
     * isNotPie is false, so the list holds either eight items or seven.
     */
    val memberFeatures =
        listOfNotNull(
            BenefitDescItem(
                desc = R.string.text_member_feature_ad_b,
                subDesc = R.string.text_member_feature_ad_sub_b,
                icon = R.drawable.ic_vip_no_ad,
            ),
            BenefitDescItem(
                desc = R.string.text_member_feature_fhd_b,
                subDesc = R.string.text_member_feature_fhd_sub_b,
                icon = R.drawable.ic_vip_fhd,
            ),
            BenefitDescItem(
                desc = R.string.text_member_feature_lighting_b,
                subDesc = R.string.text_member_feature_lighting_sub_b,
                icon = R.drawable.ic_vip_lighting,
            ),
            BenefitDescItem(
                desc = R.string.text_member_feature_bulk_b,
                icon = R.drawable.ic_vip_batch_download,
            ),
            BenefitDescItem(
                desc = R.string.text_member_feature_no_login_b,
                icon = R.drawable.ic_vip_without_login,
            ),
            BenefitDescItem(
                desc = R.string.text_member_feature_background_download_b,
                icon = R.drawable.ic_vip_background_download,
            ),
            if (FloatingDownloadManager.isNotPie())
                BenefitDescItem(
                    desc = R.string.text_member_feature_floating_b,
                    icon = R.drawable.ic_vip_download_without_leaving,
                )
            else null,
            BenefitDescItem(
                desc = R.string.text_member_feature_customer_service_b,
                icon = R.drawable.ic_vip_customer_service,
            ),
        )

    /**
     * Holds -1 until a package is resolved; skuPackages then writes back the index it chose, and
     * setting it from the UI changes which package is marked.
     */
    val selectedIndex = MutableStateFlow(-1)

    /**
     * Every product is converted with selected false; marking happens only in skuPackages.
     */
    private val skuPackageList = PurchaseManager.productListState
        .map { list ->
            list.map { it.toSkuPackage(false) }
        }
        .stateIn(viewModelScope, DefaultBufferHolder.DefaultBuffer, emptyList())

    // Orders the packages by the active product config and marks the selected one
    val skuPackages = skuPackageList
        .combine(selectedIndex) { skuPackages, selectedIndex ->
            val products = if (isFromSplash()) {
                ProductConfig.getSplashConfig().productList
            } else {
                ProductConfig.getNormalConfig().productList
            }?.mapNotNull { product ->
                skuPackages.find { it.productId == product.productId }
            } ?: emptyList()
            // With no choice yet, the last configured package is selected, so three matched
            // products give index 2. An empty match gives -1, so nothing is marked. Writing the
            // index back re-runs this combine once with the same value, which yields the same
            // list.
            val selected = if (selectedIndex < 0) products.size - 1 else selectedIndex
            this.selectedIndex.value = selected
            products.mapIndexed { index, it ->
                it.copy(selected = index == selected)
            }
        }
        .stateIn(viewModelScope, DefaultBufferHolder.DefaultBuffer, emptyList())

    val isFestivalItemFlow = PurchaseManager.productListState
        .map {
            // While a festival is running, the festival config's product is chosen, otherwise the
            // first product of the normal config; it is looked up in the raw product list and is
            // null when that product is not loaded.
            val productId = if (ProductConfig.getFestivalLimitConfig()?.isFestivalGoing() == true) {
                ProductConfig.getFestivalLimitConfig()?.productId
            } else {
                ProductConfig.getNormalConfig().productList?.firstOrNull()?.productId
            }
            it.find { it.productId == productId }
        }
        .stateIn(viewModelScope, DefaultBufferHolder.DefaultBuffer, null)

    val retainItemFlow = skuPackageList.map { packages ->
        packages.find {
            // The retain config is parsed from the remote string for each package checked; a parse
            // failure yields null, and then no package matches and the flow holds null.
            val retainConfig =
                try {
                    GsonUtils.fromJson(
                        getConfigOrDefault("purchase_retain_config", ""),
                        ProductConfig.RetainConfig::class.java
                    )
                } catch (e: Throwable) {
                    null
                }
            it.productId == retainConfig?.productId
        }
    }
        .stateIn(viewModelScope, DefaultBufferHolder.DefaultBuffer, null)

    val purchasing = MutableStateFlow(false)
    val showingDialog = MutableStateFlow(false)

    val selectedItemFlow = skuPackages.map {
        it.find { it.selected }
    }.stateIn(viewModelScope, DefaultBufferHolder.DefaultBuffer, null)

    val vipFeatureList = selectedItemFlow.map { pkg ->
        val time = pkg?.let { it.skuInfo.skuDetails.getCycleTime() }
        // The extra credits row needs a positive cycle time on the selected plan and the feature
        // flag. Index 7 places it before the customer-service row when eight features exist, or at
        // the end when the floating row was dropped.
        if (time != null && time > 0 && isFeatureFlagEnabled()) {
            memberFeatures.toMutableList().apply {
                add(
                    7, BenefitDescItem(
                        desc = R.string.text_member_feature_enhance_credits_b,
                        icon = R.drawable.ic_vip_ai,
                        descArgs = listOf(time)
                    )
                )
            }
        } else {
            memberFeatures
        }
    }.stateIn(viewModelScope, DefaultBufferHolder.DefaultBuffer, memberFeatures)

    /** The benefit lines of the selected plan; the same flow as [vipFeatureList]. */
    val benefits: StateFlow<List<BenefitDescItem>>
        get() = vipFeatureList

    /** The selected plan, which the buy button purchases; the same flow as [selectedItemFlow]. */
    val defaultProduct: StateFlow<SkuPackageBean?>
        get() = selectedItemFlow

    /** The festival offer's product, when the festival config names a loaded one. */
    val skuInfo: StateFlow<SkuInfo?>
        get() = isFestivalItemFlow

    /** The product the retain dialog offers; the same flow as [retainItemFlow]. */
    val retainProduct: StateFlow<SkuPackageBean?>
        get() = retainItemFlow

    /**
     * Any origin string containing splash counts, which switches skuPackages to the splash product
     * config.
     */
    fun isFromSplash(): Boolean {
        return pageFrom.contains("splash")
    }
}
