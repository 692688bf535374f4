/*
 * Gathers purchase state and actions behind one singleton, with a lazily obtained
 * BillingDataSource backing product queries, purchase launches, entitlements and the event sink.
 * Product lists come from the StateFlow that PurchaseManager supplies, and launchPurchase does
 * nothing while that list is empty, so products must be loaded first, for example through
 * queryProductList. The premium, ad-free and SKU-list flows start as false or empty and are not
 * written here. Two Flow wrappers turn SkuDetailsWrapper lists into SkuInfo lists and pick out the
 * ad-free package. Spending credits is followed by uploading pending asset updates.
 */
package selnevia.instagram.video.downloader.photo.purchase

import android.app.Activity
import app.billing.BillingDataSource
import app.download2.ParseStoryLambda
import app.download2.SwitchStringLambda
import app.enhance.AigcServices
import app.paywall.model.SkuInfo
import app.paywall.model.SkuPackageBean
import app.paywall.model.toSkuInfo
import app.paywall.model.toSkuPackage
import app.reptile.ReptileLazyFactory
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementDataWrapper
import com.synerix.android.purchase2.data.entity.product.SkuDetailsWrapper
import com.synerix.android.purchase2.shop.webpay.data.WebOrderEntitlement
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import purchase.NewInstanceSupplier
import purchase.PurchaseEventLogger

object PurchaseHelper {
    private val tag: String = "b"
    /**
     * getInstance() is deferred to first use, and every accessor below goes through
     * billingDataSource(), so they all share the instance this lazy returns.
     */
    private val billingDataSourceLazy: Lazy<BillingDataSource> =
        lazy { BillingDataSource.getInstance() }

    /**
     * Resolved once, so skuPackages, skuPackageFlow() and the emptiness check in launchPurchase
     * all read the same StateFlow.
     */
    private val skuPackageStateLazy: Lazy<StateFlow<List<SkuInfo>>> =
        lazy { PurchaseManager.skuInfoFlow() }

    private val storyParserLazy: Lazy<Any?> =
        lazy(ParseStoryLambda(1))

    /**
     * Replaced by each launchPurchase call that passes its checks, with null when no callback is
     * given. It is not invoked in this object.
     */
    var purchaseCallback: ((Boolean) -> Unit)? = null

    val isPremiumState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isAdFreeState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val skuInfoListState: MutableStateFlow<List<SkuInfo>> = MutableStateFlow(emptyList())
    val newInstanceLazy: Lazy<Any?> =
        lazy(NewInstanceSupplier())

    // Replays the latest event to new subscribers
    private val eventFlow: MutableSharedFlow<BillingDataSource.PurchaseResult> = MutableSharedFlow(1)


    /**
     * The scope is created on first use. queryProductList launches into it, and the scope property
     * exposes it.
     */
    private val scopeLazy:Lazy<CoroutineScope> = lazy { CoroutineScope(Dispatchers.IO) }

    private val reptileLazy:Lazy<Any?> = lazy(ReptileLazyFactory(1))


    val creditsState
        get() = AigcUserAssetsSync.creditsState

    private fun billingDataSource(): BillingDataSource {
        return billingDataSourceLazy.value
    }

    fun eventLogger(): PurchaseEventLogger? {
        // When the sink is null this yields null. When the sink is a non-null object of another
        // type, the nullable cast throws ClassCastException.
        return billingDataSource().eventSink as PurchaseEventLogger?
    }

    val skuPackages: List<SkuInfo>
        get() = skuPackageFlow().value

    fun skuPackageFlow(): StateFlow<List<SkuInfo>> {
        return skuPackageStateLazy.value
    }

    fun queryProductList() {
        // The call returns before the query runs, and true is passed through to queryProducts
        // unchanged.
        scopeLazy.value.launch {
            billingDataSource().productRepo.queryProducts(true)
        }
    }

    fun launchPurchase(
        activity: Activity?,
        productId: String,
        from: String,
        z: Boolean = false,
        callback: ((Boolean) -> Unit)?=null
    ) {
        // Both early returns skip storing the callback, so the previous purchaseCallback stays in
        // place and no result is reported.
        if (activity == null) {
            return
        }
        if (skuPackageFlow().value.isEmpty()) {
            return
        }
        var billingDataSource = billingDataSource()
        // The billing flow runs on the data source's own scope on IO. The callback below is stored
        // right after scheduling, not after the flow completes.
        billingDataSource.scope.launch(Dispatchers.IO) {
            billingDataSource.launchBillingFlow(activity, productId, from, z)
        }
        purchaseCallback = callback
    }

    fun getBillingDataSource(): BillingDataSource = billingDataSource()

    /**
     * Without this name, the property getter would compile to getBillingDataSource() and clash
     * with the function above on the JVM.
     */
    @get:JvmName("billingDataSourceValue")
    val billingDataSource: BillingDataSource
        get() = billingDataSource()

    /** The billing client side of the app; the billing data source. */
    fun purchaseClient(): BillingDataSource = billingDataSource()

    /** Scope of the purchase start-up work. */
    val scope: CoroutineScope
        get() = scopeLazy.value

    /** Entitlements granted from web-shop orders by the last order sync. */
    val syncedEntitlements: MutableStateFlow<List<WebOrderEntitlement>> = MutableStateFlow(emptyList())

    /** Every entitlement held now, null until first loaded. */
    val entitlementsState: StateFlow<EntitlementDataWrapper?>
        get() = billingDataSource().entitlementWithProducts

    /** Whether the user holds any entitlement. */
    fun purchaseState(): StateFlow<Boolean> = purchase.isPremiumFlow

    suspend fun awaitSkuInfos(): List<SkuInfo> {
        var dataSource  = billingDataSource()
        // Suspends until products arrive or the 15000 limit passes. Mapping each product to
        // SkuInfo keeps the repository's order.
        var products = dataSource.productRepo.awaitProducts(15000)
        return products.map {
            it.toSkuInfo()
        }
    }

    suspend fun costAigcCredits(v: Int) {
        // Credits are charged first, and if costCredits throws, the upload is skipped.
        AigcServices.creditService.costCredits(v)
        AigcUserAssetsSync.uploadPendingUpdates()
    }

    /**
     * A cold flow: each collect subscribes to source again and emits one value per source list.
     */
    class AdFreeSkuFlow(private val source: Flow<List<SkuInfo>>): Flow<SkuPackageBean?> {
        override suspend fun collect(collector: FlowCollector<SkuPackageBean?>) {
            source.collect(AdFreeSkuCollector(collector))
        }
        // Picks the ad-free product's package out of each emitted SKU list
        class AdFreeSkuCollector(private val downstream: FlowCollector<SkuPackageBean?>):
            FlowCollector<List<SkuInfo>> {
            public override suspend fun emit(value: List<SkuInfo>) {
                val adFreeSkuInfo = value.find {
                    it.productId == ProductConfig.getAdFreeConfig()?.productId
                }
                // Emits null when no item matches, so collectors still receive one value for every
                // source emission.
                downstream.emit(adFreeSkuInfo?.toSkuPackage(false))
            }
        }
    }
    /**
     * Each emitted list is converted element by element to SkuInfo, so an empty list passes
     * through as empty.
     */
    class SkuInfoListFlow(private val source: Flow<List<SkuDetailsWrapper>>) : Flow<List<SkuInfo>>{
        override suspend fun collect(collector: FlowCollector<List<SkuInfo>>) {
            source.collect(SkuInfoListCollector(collector))
        }
        class SkuInfoListCollector(private val downstream: FlowCollector<List<SkuInfo>>): FlowCollector<List<SkuDetailsWrapper>>{
            public override suspend fun emit(value: List<SkuDetailsWrapper>) {
                downstream.emit(value.map { it.toSkuInfo() })
            }
        }
    }
}
