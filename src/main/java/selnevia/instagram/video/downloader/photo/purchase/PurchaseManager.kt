/*
 * Gathers billing-facing state and actions behind one object. Product lists are mapped from the
 * product repository into SkuInfo state, VIP state comes from isPremiumFlow, entitlements from the
 * billing data source, and AI credits from AigcUserAssetsSync. Every purchase entry point ends in
 * launch: it marks a purchase as running, starts the billing flow, waits for the matching result
 * on purchaseResultFlow and reports success on the main thread. Many members are aliases returning
 * the same flow or value, so different callers share one source.
 */
package selnevia.instagram.video.downloader.photo.purchase

import android.app.Activity
import app.aigc.cache.AwsKeyProviderHolder
import app.billing.BillingDataSource
import app.paywall.model.PurchaseTrigger
import app.paywall.model.SkuInfo
import app.paywall.model.SkuPackageBean
import app.paywall.model.toSkuInfo
import app.paywall.model.toSkuPackage
import app.s3.signing.SignedRequestBuilder
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import purchase.PurchaseEventLogger
import purchase.hasAnyEntitlement
import purchase.isPremiumFlow
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import kotlin.coroutines.CoroutineContext

/**
 * The purchase screens' way into billing: the products on sale, the VIP state, the AI credits, and
 * the purchase launchers. Purchases go through [BillingDataSource], which grants nothing before the
 * receipt server has confirmed a purchase.
 */
object PurchaseManager {
    const val TAG: String = "PurchaseManager"

    /**
     * Points to the object itself, for callers that expect an instance field.
     */
    @JvmField
    val instance: PurchaseManager = this

    /** The scope purchase work runs in; `scope.value` is the same scope. */
    class PurchaseScope : CoroutineScope {
        /**
         * SupervisorJob keeps one failed purchase coroutine from cancelling the others, and the
         * work runs on the IO dispatcher.
         */
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

        val value: CoroutineScope
            get() = this
    }

    @JvmField
    val scope: PurchaseScope = PurchaseScope()

    /**
     * The aliases below all return this same BillingDataSource.getInstance() result.
     */
    fun billingDataSource(): BillingDataSource = BillingDataSource.getInstance()

    fun getBillingDataSource(): BillingDataSource = billingDataSource()

    fun billingManager(): BillingDataSource = billingDataSource()

    /** Same as [billingDataSource]. */
    fun billing(): BillingDataSource = billingDataSource()

    // ---- events ----

    @get:JvmName("eventLoggerValue")
    val eventLogger: PurchaseEventLogger?
        get() = BillingDataSource.getEventSink() as? PurchaseEventLogger

    /**
     * Gives null when the installed event sink is not a PurchaseEventLogger, because of the as?
     * cast.
     */
    fun eventLogger(): PurchaseEventLogger? = eventLogger

    fun getEventLogger(): PurchaseEventLogger? = eventLogger

    fun getEventListener(): PurchaseEventLogger? = eventLogger

    @JvmStatic
    fun current(): PurchaseEventLogger? = eventLogger

    @get:JvmName("eventTrackerValue")
    val eventTracker: PurchaseEventLogger?
        get() = eventLogger

    fun eventTracker(): PurchaseEventLogger? = eventLogger

    /** Told when a purchase page opened from the splash is ready, so the splash can go on. */
    fun interface SplashListener {
        fun onSplashReady(pageFrom: String, onDone: (Boolean) -> Unit)
    }

    /**
     * Volatile so a listener set on one thread is seen by code reading it on another.
     */
    @Volatile
    private var splashListener: SplashListener? = null

    fun getSplashListener(): SplashListener? = splashListener

    fun setSplashListener(listener: SplashListener?) {
        splashListener = listener
    }

    // ---- products ----

    /** The products on sale, as the paywalls show them; empty until loaded. */
    private val skuInfos: StateFlow<List<SkuInfo>> by lazy {
        // Built on first use and shared eagerly in scope, so it keeps collecting from then on. It
        // starts as an empty list until the repository emits.
        billingDataSource().productRepo.currentProductFlow
            .map { list -> list.map { it.toSkuInfo() } }
            .stateIn(scope, SharingStarted.Eagerly, emptyList())
    }

    fun skuInfoFlow(): StateFlow<List<SkuInfo>> = skuInfos

    fun stateFlow(): StateFlow<List<SkuInfo>> = skuInfos

    @JvmStatic
    fun getState(): StateFlow<List<SkuInfo>> = skuInfos

    fun purchaseStateFlow(): StateFlow<List<SkuInfo>> = skuInfos

    fun productsState(): StateFlow<List<SkuInfo>> = skuInfos

    fun productsFlow(): StateFlow<List<SkuInfo>> = skuInfos

    val productListState: StateFlow<List<SkuInfo>>
        get() = skuInfos

    /**
     * Snapshots of the current value; empty before the products first arrive.
     */
    fun getSkuInfoList(): List<SkuInfo> = skuInfos.value

    fun products(): List<SkuInfo> = skuInfos.value

    fun getProducts(): List<SkuInfo> = skuInfos.value

    val productList: List<SkuInfo>
        get() = skuInfos.value

    /** Waits (at most 15 s) for the products to load, and returns them. */
    suspend fun loadProductSkuInfos(): List<SkuInfo> =
        billingDataSource().productRepo.awaitProducts(15000L).map { it.toSkuInfo() }

    suspend fun initialize() {
        // The returned list is dropped; the call is made to wait for the products to load.
        loadProductSkuInfos()
    }

    suspend fun init() = initialize()

    suspend fun load() = initialize()

    /** Queries the products again from the product server and Play. */
    suspend fun queryProducts() {
        billingDataSource().productRepo.queryProductModels(true)
    }

    /** The ad-free offer's package, null while it isn't on sale. */
    val productDetailsFlow: StateFlow<SkuPackageBean?> by lazy {
        // Derived from the product list, so it recomputes when products change; it is null until
        // the ad-free package is found.
        PurchaseHelper.AdFreeSkuFlow(skuInfos).stateIn(scope, SharingStarted.Eagerly, null)
    }

    /**
     * Reading this lazy builds productDetailsFlow if it hasn't been built yet.
     */
    @JvmField
    val adFreeOfferFlowLazy: Lazy<StateFlow<SkuPackageBean?>> = lazy { productDetailsFlow }

    // ---- VIP state ----

    /** Whether the user holds any entitlement. */
    val isPremiumState: StateFlow<Boolean>
        get() = isPremiumFlow

    val purchaseState: StateFlow<Boolean>
        get() = isPremiumFlow

    /** True once the user holds an entitlement, so the offer pages close and don't open again. */
    val isShowing: StateFlow<Boolean>
        get() = isPremiumFlow

    /** The ad-free entitlement held now, null when none. */
    val adFreeEntitlement: Flow<EntitlementsBean?>
        get() = billingDataSource().entitlementWithProducts.map { it?.adFreeEntitlement }

    /** A list of the entitlements, each time they change. */
    val purchases: Flow<List<EntitlementsBean>>
        get() = billingDataSource().entitlementWithProducts.map { it?.entitlements.orEmpty() }

    /**
     * Set by launch and cleared in its finally block, so it returns to false even when the
     * purchase coroutine fails or is cancelled.
     */
    private val purchasingState = MutableStateFlow(false)

    /** True from a purchase's launch until Play's answer has been checked. */
    val isPurchasing: StateFlow<Boolean> = purchasingState.asStateFlow()

    private val confirmDialogState = MutableStateFlow(false)

    val showConfirmDialog: StateFlow<Boolean> = confirmDialogState.asStateFlow()

    /** Emits false each time a purchase flow ends unpaid (cancelled or failed). */
    val purchaseEvents: Flow<Boolean>
        get() = billingDataSource().purchaseResultFlow.filter { !it.success }.map { it.success }

    /**
     * Raised only in launch, by one per successful result, and starts at zero in each process.
     */
    private val vipCount = MutableStateFlow(0)

    /** Counts the purchases paid since start. */
    fun vipCountFlow(): StateFlow<Int> = vipCount

    // ---- AI credits ----

    val enhanceCredits: StateFlow<Int>
        get() = AigcUserAssetsSync.creditsState

    fun creditsFlow(): StateFlow<Int> = AigcUserAssetsSync.creditsState

    fun billingState(): StateFlow<Int> = AigcUserAssetsSync.creditsState

    /** True while a credits purchase is being delivered. */
    @JvmField
    val processing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val refreshingState = MutableStateFlow(false)

    val refreshing: StateFlow<Boolean> = refreshingState.asStateFlow()

    /** Sends the pending credit changes and reads the balance from the cloud again. */
    suspend fun refreshCredits() {
        // refreshing stays true across both cloud calls and is reset in finally, even if one of
        // them throws.
        refreshingState.value = true
        try {
            AigcUserAssetsSync.uploadPendingUpdates()
            AigcUserAssetsSync.syncCreditsFromCloud()
        } finally {
            refreshingState.value = false
        }
    }

    /** Spends [count] AI credits. */
    suspend fun consume(count: Int) {
        PurchaseHelper.costAigcCredits(count)
    }

    // ---- launching purchases ----

    /** The web-shop order server; a test may point it at this machine. */
    @Volatile
    var webOrderHost: String = "https://atlantis.example"

    /** Signs the requests to the web-shop order server. */
    @JvmField
    internal val signedRequestBuilder: Lazy<SignedRequestBuilder> = lazy {
        // Key and secret are passed as functions, so the provider is asked for them when the
        // builder uses them. webOrderHost is read once, when this lazy is first built, so later
        // changes to it don't reach the builder.
        SignedRequestBuilder(
            webOrderHost,
            { AwsKeyProviderHolder.getAwsKeyProvider().awsKey },
            { AwsKeyProviderHolder.getAwsKeyProvider().awsSecretKey },
            { null },
        )
    }

    /**
     * Opens Play's purchase sheet for [productId]; [onResult] hears, on the main thread, whether the
     * purchase was paid and confirmed.
     */
    @JvmStatic
    fun startPurchase(context: Activity?, productId: String, from: String, onResult: ((Boolean) -> Unit)? = null) {
        launch(context, productId, from, false, onResult)
    }

    @JvmStatic
    fun launchPurchase(activity: Activity?, productId: String, source: String, onPurchaseSuccess: (() -> Unit)? = null) {
        // Wraps the callback so onPurchaseSuccess runs only on a successful result.
        launch(activity, productId, source, false) { success -> if (success) onPurchaseSuccess?.invoke() }
    }

    fun open(activity: Activity?, productId: String, from: String) {
        launch(activity, productId, from, false, null)
    }

    @JvmStatic
    fun purchaseWithCallback(activity: Activity?, productId: String, from: String, force: Boolean, callback: ((Boolean) -> Unit)?) {
        launch(activity, productId, from, false, callback)
    }

    /** [force]: launch even while another purchase is running. */
    @JvmStatic
    fun purchase(activity: Activity?, productId: String, source: String, force: Boolean = false, buyType: ((Boolean) -> Unit)? = null) {
        // Without force, a call made while a purchase is running is dropped and gets no callback.
        if (!force && purchasingState.value) return
        launch(activity, productId, source, false, buyType)
    }

    fun startPurchaseWithOffer(activity: Activity?, productId: String, from: String, callback: ((Boolean) -> Unit)? = null) {
        launch(activity, productId, from, false, callback)
    }

    /** Buys the product the paywall config gives [trigger]. */
    fun startFlow(activity: Activity?, trigger: PurchaseTrigger, source: String) {
        // Nothing launches when the paywall config has no product for this trigger.
        val product = ProductConfig.getSceneProductInfo(trigger) ?: return
        launch(activity, product.productId, source, false, null)
    }

    private fun launch(activity: Activity?, productId: String, from: String, isUpgrade: Boolean, onResult: ((Boolean) -> Unit)?) {
        // A null activity does nothing and leaves purchasingState unchanged.
        activity ?: return
        val dataSource = billingDataSource()
        // Set before the coroutine starts, so a purchase call made right after this one already
        // sees it.
        purchasingState.value = true
        scope.launch {
            try {
                val result = kotlinx.coroutines.coroutineScope {
                    // UNDISPATCHED starts collecting at once, before launchBillingFlow runs, so a
                    // result emitted quickly is not missed. A result with a null productId also
                    // ends the wait.
                    val waiting = async(start = CoroutineStart.UNDISPATCHED) {
                        dataSource.purchaseResultFlow.first { it.productId == productId || it.productId == null }
                    }
                    dataSource.launchBillingFlow(activity, productId, from, isUpgrade)
                    // If launchBillingFlow throws, coroutineScope cancels the waiting job and
                    // onResult is skipped, but finally still clears purchasingState.
                    waiting.await()
                }
                if (result.success) {
                    vipCount.value += 1
                }
                // Switches to the main thread for the callback, since this scope runs on IO.
                withContext(Dispatchers.Main) { onResult?.invoke(result.success) }
            } finally {
                purchasingState.value = false
            }
        }
    }

    /** Whether the user holds any entitlement now. */
    fun isVip(): Boolean = hasAnyEntitlement()
}
