/*
 * Builds the state for a plan-upgrade screen from a remotely configured list of product ids, the
 * loaded product details, the current entitlement and the selected id. upLevelProducts runs all
 * four through one combine step and yields display packages with a savings percentage. vipStatus
 * tags each entitlement with whether its sku is the selected id. featureList rebuilds the benefit
 * list whenever the selection changes. Each hand-written Flow class forwards a source flow through
 * an emitter that maps values for the downstream collector.
 */
package app.purchase.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.billing.BillingDataSource
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import app.core.AppConfig
import app.floating2.FloatingDownloadManager
import flows.defaultSharingStarted
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.paywall.model.BenefitDescItem
import app.paywall.model.SkuPackageBean
import app.paywall.model.getCycleTime
import app.paywall.model.getUnitPrice
import app.paywall.model.toSkuInfo
import app.paywall.model.toSkuPackage
import purchase.createEntitlementFlow
import purchase.hasAdFreeEntitlement
import app.core.RemoteConfig
import kotlin.math.roundToInt

class VipUpgradeViewModel : ViewModel() {
    // 远程配置的升级产品列表，解析失败时使用默认产品
    val productIds: List<String> = runCatching {
        GsonUtils.fromJson<List<String>>(
            RemoteConfig.getInstance().getString("vip_upgrade_config"),
            object : TypeToken<List<String>>() {}.type
        )
    }.getOrNull() ?: listOf(
        "ads_free_monthly_1012_4",
        "ads_free_yearly_offer"
    )
    /**
     * Built once at construction, so entitlement or device checks made here are not re-evaluated
     * later; FeatureListEmitter inserts at a fixed index that depends on this order.
     */
    val benefitItems: List<BenefitDescItem> = buildList {
        if (hasAdFreeEntitlement()) {
            add(
                BenefitDescItem(
                    text = R.string.text_member_feature_ad
                )
            )
        }
        add(
            BenefitDescItem(
                text = R.string.text_member_feature_no_login
            )
        )
        if (FloatingDownloadManager.isNotPie()) {
            add(
                BenefitDescItem(
                    text = R.string.text_member_feature_floating
                )
            )
        }
        add(
            BenefitDescItem(
                text = R.string.text_member_feature_bulk
            )
        )
        add(
            BenefitDescItem(
                text = R.string.text_member_feature_unlimited_wallpaper
            )
        )
        add(
            BenefitDescItem(
                text = R.string.text_member_feature_account
            )
        )
        add(
            BenefitDescItem(
                text = R.string.text_member_customer_service
            )
        )
        add(
            BenefitDescItem(
                text = R.string.text_member_theme
            )
        )
    }

    /**
     * Shared by vipStatus and upLevelProducts, so both see the same entitlement updates.
     */
    val entitlementState =
        createEntitlementFlow(viewModelScope, defaultSharingStarted)

    /**
     * Holds false to null until the entitlement flow first emits.
     */
    val vipStatus =
        EntitlementFlow(source = entitlementState, viewModel = this).stateIn(
            scope = viewModelScope,
            started = defaultSharingStarted,
            initialValue = false to null
        )

    /**
     * Starts on the first configured id, or null when the list is empty.
     */
    val selectedProductId = MutableStateFlow(productIds.firstOrNull())

    /** The selected plan's product id; the same flow as [selectedProductId]. */
    val productId: MutableStateFlow<String?>
        get() = selectedProductId

    init {
        // ui state: loading
        BillingDataSource.getInstance().hasProcessingTasks.stateIn(viewModelScope, defaultSharingStarted, false)
    }

    // 产品信息列表
    val upLevelProducts: StateFlow<List<SkuPackageBean>> = combine(
        BillingDataSource.getInstance().productRepo.currentProductFlow,
        entitlementState,
        selectedProductId
    ) { products, entitlement, selectedProductId ->
        ArrayList<SkuPackageBean>().apply {
            // Output keeps the configured order; ids with no loaded product or no qualifying
            // detail are skipped.
            for (id in productIds) {
                var currentDetail = entitlement?.productDetail
                // A product qualifies if it has more subscription days than the current plan;
                // otherwise it qualifies only while the entitlement reports ad-free.
                var queryDetail = products.find { it.sku == id }?.let { wrapper ->
                    // wrapper.subsDayCount的比较，是方便用于升级产品的展示
                    if (currentDetail != null && wrapper.subsDayCount > currentDetail.subsDayCount) {
                        wrapper
                    } else {
                        wrapper.takeIf {
                            entitlement?.entitlementsBean?.isAdFree() == true
                        }
                    }
                }
                // Nothing is added without a current plan, since savings are measured against it.
                if (currentDetail != null && queryDetail != null) {
                    val unitPriceOfNow =
                        currentDetail.skuDetails.getUnitPrice(false)
                    val unitPriceOfQuery =
                        queryDetail.skuDetails.getUnitPrice(true)
                    // Example: current unit price 10 and offered 7.5 give 100 * (1 - 0.75) = 25.
                    val savingOfNowToQuery =
                        if (unitPriceOfNow == null || unitPriceOfQuery == null) {
                            null
                        } else {
                            (100 * (1 - unitPriceOfQuery / unitPriceOfNow)).roundToInt()
                        }
                    val skuPackage = queryDetail.toSkuInfo().toSkuPackage(false)
                    // 取计算出的折扣与产品自带折扣中较大的一个
                    val packageDiscount = skuPackage.discountInt
                    // Example: saving 25 and package discount 30 give 30; if only one is non-null,
                    // that one is used; if both are null, no discount text is shown.
                    val discountPercent =
                        if (savingOfNowToQuery != null && packageDiscount != null) {
                            maxOf(savingOfNowToQuery, packageDiscount)
                        } else {
                            savingOfNowToQuery ?: packageDiscount
                        }
                    // The selected flag is recomputed here because combine re-runs on every
                    // selection change.
                    val queryImage =
                        skuPackage.copy(
                            discountDesc = discountPercent?.let {
                                "$it%"
                            },
                            selected = selectedProductId == queryDetail.sku
                        )
                    add(queryImage)
                }
            }
        }
    }.stateIn(viewModelScope, defaultSharingStarted, emptyList<SkuPackageBean>())

    val featureList = FeatureListFlow(this).stateIn(
        scope = viewModelScope,
        started = defaultSharingStarted,
        initialValue = benefitItems
    )

    /**
     * Wraps the entitlement source so that each value reaches the collector as a (selected,
     * entitlement) pair.
     */
    class EntitlementFlow(
        val source: Flow<EntitlementWithProductDetail?>,
        val viewModel: VipUpgradeViewModel
    ) : Flow<Pair<Boolean, EntitlementWithProductDetail?>> {
        override suspend fun collect(collector: FlowCollector<Pair<Boolean, EntitlementWithProductDetail?>>) {
            source.collect(EntitlementEmitter(collector, viewModel))
        }
    }

    class EntitlementEmitter(
        val collector: FlowCollector<Pair<Boolean, EntitlementWithProductDetail?>>,
        val viewModel: VipUpgradeViewModel
    ) : FlowCollector<EntitlementWithProductDetail?> {
        /**
         * The selection is read at the moment an entitlement arrives, so the flag is recomputed
         * only when the source emits; a null entitlement or sku gives false.
         */
        override suspend fun emit(value: EntitlementWithProductDetail?) {
            // 当前权益对应的产品是否为选中的产品
            val isCurrentSelected =
                value?.productDetail?.sku?.equals(viewModel.selectedProductId.value) == true
            collector.emit(isCurrentSelected to value)
        }
    }

    /**
     * Emits a benefit list for each value of selectedProductId, starting with its current value.
     */
    class FeatureListFlow(
        val viewModel: VipUpgradeViewModel
    ) : Flow<List<BenefitDescItem>> {
        override suspend fun collect(collector: FlowCollector<List<BenefitDescItem>>) {
            viewModel.selectedProductId.collect(FeatureListEmitter(collector, viewModel))
        }
    }

    class FeatureListEmitter(
        val collector: FlowCollector<List<BenefitDescItem>>,
        val viewModel: VipUpgradeViewModel
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            val queryItems = value.let { id ->
                val queryItem = viewModel.upLevelProducts.value.find { it.productId == id }
                // The extra line needs a positive cycle time and the feature flag enabled;
                // otherwise it stays null.
                val freeEnhanceN =
                    queryItem?.let { it.skuInfo.skuDetails.getCycleTime() }
                        ?.takeIf { it > 0 && AppConfig.isFeatureFlagEnabled() }
                val finnalItems = if (freeEnhanceN != null) {
                    viewModel.benefitItems.toMutableList().apply {
                        // Example: with both optional benefits present, index 3 places the credit
                        // line after the floating item and before bulk; with neither present, it
                        // lands before the account item.
                        add(
                            3,
                            BenefitDescItem(
                                args = listOf(freeEnhanceN),
                                text = R.string.n_free_enhance_credits
                            )
                        )
                    }
                } else {
                    // The shared base list is emitted as is; only the branch above makes a copy.
                    viewModel.benefitItems
                }
                finnalItems
            }
            collector.emit(queryItems)
        }
    }
}
