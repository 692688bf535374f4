/*
 * Ties Play Billing to the purchase and entitlement stores. getInstance builds the single instance
 * and calls start, which connects to Play and publishes the entitlements stored on the device;
 * once setup succeeds, products, accounts and entitlements are refreshed. For a purchase,
 * launchBillingFlow records its origin in pendingFrom and opens Play's sheet. Play answers in
 * onPurchasesUpdated, which checks the purchases through EntitlementManager and emits a
 * PurchaseResult. Every entitlement change returns through the change callback to publish, which
 * joins it with product details. The lazy components read config when they are first built, so
 * config must be set before they are first used.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.entitlement.EntitlementRewriteChain
import app.purchase.account.HistoryUserIdsFetcher
import app.purchase.account.PurchaseAccountMgr
import app.purchase.account.TokenFactory
import app.purchase.report.PurchaseEventSink
import app.purchase.report.PurchaseIssueMgr
import app.billing.query.ProductMgr
import app.webpay.order.WebOrderClient
import billing.BillingConfig
import billing.PurchaseManager
import billingutil.isSuccess
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.now.appcontext.AppContextHolder
import com.google.gson.Gson
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementDataWrapper
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail
import com.synerix.android.purchase2.data.repo.HttpManager
import com.synerix.android.purchase2.data.repo.ServerReceiptChecker
import com.synerix.android.purchase2.data.repo.entitlement.EntitlementManager
import com.synerix.android.purchase2.data.repo.entitlement.EntitlementSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The app's one connection to Play Billing: it owns the billing client, the product list, the
 * purchase account and the entitlement store, launches purchases, and turns every purchase Play
 * reports into entitlements only after the receipt server has confirmed it.
 */
class BillingDataSource private constructor(private val context: Context) :
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * SupervisorJob keeps one failed child, such as a purchase check that throws, from cancelling
     * the scope and every other job; the work runs on the IO pool.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val gson: Gson = Gson()

    /**
     * Read from config on each access, but the components below keep the sink they were given when
     * first built, so a sink set later does not reach them.
     */
    val eventSink: PurchaseEventSink?
        @JvmName("eventSinkValue") get() = getEventSink()

    /** Counted down once the first billing setup result has arrived. */
    @JvmField
    val readyLatch = CountDownLatch(1)

    /** Set once the billing connection has been asked to start. */
    @JvmField
    val started = AtomicBoolean(false)

    /**
     * One TokenFactory, built on first use, shared by the history fetcher, the entitlement source
     * and the receipt checker.
     */
    @JvmField
    val analyticsTracker: Lazy<TokenFactory> = lazy { TokenFactory() }

    /**
     * This object is passed as both the purchases listener and the state listener, so Play's
     * callbacks land in onPurchasesUpdated and onBillingSetupFinished. It is built on first
     * access, which start() triggers.
     */
    val connectionManager: BillingConnectionManager by lazy {
        BillingConnectionManager(context, this, this, eventSink)
    }

    /**
     * Shares connectionManager with the product list, so building either one builds the connection
     * manager first.
     */
    val purchaseManager: PurchaseManager by lazy { PurchaseManager(connectionManager, eventSink) }

    val productManager: ProductMgr by lazy { ProductMgr(connectionManager, gson) }

    /** The product list; the same object as [productManager]. */
    val productRepo: ProductMgr
        get() = productManager

    @JvmField
    val historyUserIdsFetcher: Lazy<HistoryUserIdsFetcher> = lazy { HistoryUserIdsFetcher(analyticsTracker.value, gson) }

    /**
     * Building it also builds purchaseManager, connectionManager, productManager and the history
     * fetcher, if they do not exist yet.
     */
    val purchaseAccountMgr: PurchaseAccountMgr by lazy {
        PurchaseAccountMgr(
            context, purchaseManager, connectionManager, productManager,
            historyUserIdsFetcher.value, gson, eventSink
        )
    }

    /** The purchase accounts; the same object as [purchaseAccountMgr]. */
    val webOrderRepo: PurchaseAccountMgr
        get() = purchaseAccountMgr

    /** Orders paid on the web shop, tied to the signed-in e-mail. */
    @JvmField
    val retryPolicy: Lazy<WebOrderClient> = lazy {
        // The two callbacks reach purchaseAccountMgr and entitlementManager only when called, so
        // this client can be built inside entitlementManager's own initializer. When config has no
        // signer, the signed request builder of the app's PurchaseManager is used.
        WebOrderClient(
            httpClient = HttpManager.okhttpClient,
            gson = gson,
            logger = config.logger,
            userEmailProvider = config.userEmailSupplier,
            webOrderStart = { purchaseAccountMgr.syncPurchaseAccounts(5) },
            webOrderSync = { entitlementManager.syncWebOrderEntitlements() },
            signerProvider = config.webOrderSigner
                ?: { selnevia.instagram.video.downloader.photo.purchase.PurchaseManager.signedRequestBuilder.value },
        )
    }

    /**
     * Entitlement changes come back through entitlementChangeCallback to onEntitlementsChanged and
     * so to publish. config's interceptors, extra source and processor are read once, here.
     */
    val entitlementManager: EntitlementManager by lazy {
        EntitlementManager(
            productMgr = productManager,
            entitlementSource = EntitlementSource(
                analyticsTracker.value, gson, EntitlementRewriteChain(config.interceptors), eventSink
            ),
            receiptChecker = ServerReceiptChecker(analyticsTracker.value, gson, eventSink),
            eventTracker = eventSink,
            extraSource = config.extraEntitlementSource,
            purchaseAccountMgr = purchaseAccountMgr,
            purchaseMgr = purchaseManager,
            extraEntitlementProcessor = config.extraEntitlementProcessor,
            entitlementChangeCallback = { from, data -> onEntitlementsChanged(from, data) },
            webOrderMgr = retryPolicy.value,
        )
    }

    val purchaseIssueMgr: PurchaseIssueMgr by lazy { PurchaseIssueMgr(purchaseManager) }

    /**
     * Written only in publish; null until the first publish, which start triggers.
     */
    private val entitlementState = MutableStateFlow<EntitlementDataWrapper?>(null)

    /** Every entitlement held now, with the product details of each. Null until first loaded. */
    val entitlementWithProducts: StateFlow<EntitlementDataWrapper?> = entitlementState.asStateFlow()

    /** The entitlement that counts: the longest premium one, else the longest ad-free one. */
    val entitlementFlow: StateFlow<EntitlementWithProductDetail?> =
        EntitlementFlow(entitlementWithProducts).stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * False until a setup result reports success; set back to false on disconnect.
     */
    private val connectedState = MutableStateFlow(false)

    /** Whether the billing client is connected to Play. */
    val connected: StateFlow<Boolean> = connectedState.asStateFlow()

    /**
     * A count rather than a flag, so overlapping purchase checks keep hasProcessingTasks true
     * until the last one ends: two callbacks give 2, and when the first ends the 1 left is still
     * true.
     */
    private val processingCount = MutableStateFlow(0)

    /** True while a purchase Play reported is being checked and turned into entitlements. */
    val hasProcessingTasks: StateFlow<Boolean> =
        processingCount.map { it > 0 }.stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * No replay: a result emitted while nobody collects is lost, which is why upgradePlan
     * subscribes before it launches. The buffer of 8 lets tryEmit succeed while collectors lag by
     * up to 8 values; past that, tryEmit drops the value.
     */
    private val purchaseResults = MutableSharedFlow<PurchaseResult>(extraBufferCapacity = 8)

    /** One value for each purchase flow that ended, paid or not. */
    val purchaseResultFlow: SharedFlow<PurchaseResult> = purchaseResults.asSharedFlow()

    /** Where the running purchase flow was started from, for the receipt check's report. */
    @Volatile
    private var pendingFrom: String = ""

    /**
     * Builds connectionManager on the first call if start has not already done so.
     */
    fun billingClient(): BillingClient = connectionManager.getBillingClient()

    /** This data source, where App registers its listeners (billing().repository().listener). */
    fun repository(): BillingDataSource = this

    /**
     * Registered by App (PurchaseManager). Nothing calls it back: the purchase state reaches
     * PurchaseManager through [entitlementWithProducts] and [purchaseResultFlow].
     */
    var listener: Any? = null

    /**
     * Non-null once a collector is running, so setting resultListener again does not start a
     * second one.
     */
    private var resultJob: kotlinx.coroutines.Job? = null

    /** Hears the outcome of each purchase flow (paid or not, the product, Play's response code). */
    var resultListener: purchaseui.PurchaseResultDispatcher? = null
        set(value) {
            field = value
            // Only the first non-null listener starts the collector. It reads resultListener at
            // each result, so a listener set later gets the later results and a null listener gets
            // none.
            if (value != null && resultJob == null) {
                resultJob = scope.launch {
                    // The detail text is "responseCode=N", or null when the result has no code, as
                    // when the product was not found.
                    purchaseResultFlow.collect { result ->
                        resultListener?.dispatch(result.success, result.productId, result.responseCode?.let { "responseCode=$it" })
                    }
                }
            }
        }

    /** Consumes purchases; the same object as [purchaseManager]. */
    fun getSubscriptionRepo(): PurchaseManager = purchaseManager

    fun entitlementManager(): EntitlementManager = entitlementManager

    /** The purchase accounts (the user ids purchases and credits are kept under). */
    fun getUserIdStore(): PurchaseAccountMgr = purchaseAccountMgr

    fun productRepository(): ProductMgr = productManager

    /** Same as [start]. */
    fun prepare() = start()

    /** Connects to Play and loads the entitlements stored on this device. */
    fun start() {
        // compareAndSet lets only the first of start, prepare and getInstance's call connect;
        // later calls return at once.
        if (!started.compareAndSet(false, true)) return
        connectionManager.startConnection()
        // Publishes the stored entitlements without waiting for the connection, so
        // entitlementWithProducts leaves null early; they are joined with whatever products are
        // loaded at that moment.
        scope.launch { publish(entitlementManager.getEntitlementDataSync()) }
    }

    fun newBillingFlowParamsBuilder(): BillingFlowParams.Builder = BillingFlowParams.newBuilder()

    /**
     * Opens Play's purchase sheet for [productId] under the current purchase account. The result
     * comes back through [onPurchasesUpdated].
     */
    suspend fun launchBillingFlow(activity: Activity?, productId: String?, from: String?, isUpgrade: Boolean) {
        // A null activity or product returns without emitting any result.
        activity ?: return
        productId ?: return
        // Waits up to 15000 ms for the product list; an unknown id is reported at once as an
        // unpaid result with no response code.
        val product = productManager.awaitProducts(15000L).find { it.sku == productId } ?: run {
            AppLogger.w { "launchBillingFlow: no product $productId" }
            purchaseResults.tryEmit(PurchaseResult(productId, from.orEmpty(), false, null))
            return
        }
        // The account user id travels with the purchase, so its receipt can later be matched to
        // this purchase account.
        val builder = newBillingFlowParamsBuilder()
            .setSkuDetails(product.skuDetails)
            .setObfuscatedAccountId(purchaseAccountMgr.getUserId())
        if (isUpgrade) {
            // For an upgrade, the newest subscription by purchaseTime is the one replaced; it is
            // looked up with a 3000 ms wait. When none is found, the flow is a plain purchase.
            val current = purchaseManager.queryPurchasesByType(BillingClient.ProductType.SUBS, 3000L)
                .purchasesList.maxByOrNull { it.purchaseTime }
            if (current != null) {
                builder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(current.purchaseToken)
                        .setSubscriptionReplacementMode(
                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE
                        )
                        .build()
                )
            }
        }
        // Set before the sheet opens because onPurchasesUpdated reads it when Play answers; there
        // is only one slot, so a second flow started before the first answers replaces it.
        pendingFrom = from.orEmpty()
        // The billing flow is launched on the main thread.
        val result = withContext(Dispatchers.Main) { purchaseManager.launchBillingFlow2(activity, builder.build()) }
        // A failed launch is reported here as an unpaid result with no response code.
        if (!result.isSuccess()) {
            purchaseResults.tryEmit(PurchaseResult(productId, pendingFrom, false, null))
        }
    }

    /** [launchBillingFlow] for callers that hold a raw continuation (compiled coroutine code). */
    @JvmName("launchBillingFlowRaw")
    fun launchBillingFlow(
        activity: Activity?, productId: String?, from: String?, isUpgrade: Boolean, continuation: Continuation<Any?>
    ): Any? = (suspend { launchBillingFlow(activity, productId, from, isUpgrade) })
        .startCoroutineUninterceptedOrReturn(continuation)

    suspend fun launchPurchase(activity: Activity, productId: String, from: String, isUpgrade: Boolean) =
        launchBillingFlow(activity, productId, from, isUpgrade)

    /** Moves the current subscription to [planId]; [callback] hears whether it was paid. */
    fun upgradePlan(activity: Activity, from: String, planId: String, replacementMode: Int, callback: (Boolean) -> Unit) {
        scope.launch {
            // coroutineScope makes the waiting job a child, so an exception from launchBillingFlow
            // cancels it instead of leaving it waiting.
            val result = coroutineScope {
                // UNDISPATCHED subscribes to purchaseResultFlow before launchBillingFlow runs. The
                // flow has no replay, so a result emitted at once, such as one for an unknown
                // product, would otherwise be missed.
                val waiting = async(start = CoroutineStart.UNDISPATCHED) {
                    // A null productId is what onPurchasesUpdated sends when Play returns no
                    // purchases, as on a cancel; results for other products are skipped.
                    purchaseResultFlow.first { it.productId == planId || it.productId == null }
                }
                launchBillingFlow(activity, planId, from, true)
                waiting.await()
            }
            // The callback runs on the main thread.
            withContext(Dispatchers.Main) { callback(result.success) }
        }
    }

    /** Reloads the entitlements from the server and from the purchases Play holds. */
    suspend fun restorePurchases(from: String): EntitlementDataWrapper {
        // Order matters: Play's purchases (3000 ms wait) and the products (15000 ms) are needed to
        // check receipts, then the server refresh runs, and the data read last includes both.
        // Exceptions reach the caller.
        val purchases = purchaseManager.queryPurchases(3000L)
        val products = productManager.awaitProducts(15000L)
        entitlementManager.processPurchaseList(purchases, products, from)
        entitlementManager.refreshEntitlementsWithRetry()
        return entitlementManager.getEntitlementDataSync()
    }

    /**
     * [restorePurchases] for the restore button: [onState] hears SUCCESS once the entitlements
     * are reloaded, FAILURE when that fails.
     */
    suspend fun restore(onState: (ConnectionState2) -> Unit) {
        // Any exception from restorePurchases counts as FAILURE.
        val result = runCatching { restorePurchases("restore") }
        onState(if (result.isSuccess) ConnectionState2.SUCCESS else ConnectionState2.FAILURE)
    }

    /**
     * Every change EntitlementManager reports is logged and published, whatever its from value.
     */
    private fun onEntitlementsChanged(from: String, data: EntitlementDataWrapper) {
        AppLogger.d { "entitlements changed ($from): ${data.entitlements.size}" }
        publish(data)
    }

    private fun publish(data: EntitlementDataWrapper) {
        // Joins with the products loaded at this moment; products loaded later are added only at
        // the next publish.
        val joined = data.withProductDetails(productManager.currentProducts())
        entitlementState.value = joined
        // The same joined value also goes to the flow returned by purchase.getEntitlementFlow(),
        // which keeps both flows in step.
        purchase.getEntitlementFlow().value = joined
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Read first, because the purchase check below runs later on the scope, by which time
        // another flow may have replaced pendingFrom.
        val from = pendingFrom
        // The reported product is the first product of the first purchase, or null when Play gives
        // no purchases.
        val productId = purchases?.firstOrNull()?.products?.firstOrNull()
        // A cancel gives USER_CANCELED (1) and is emitted as unpaid with code 1; an OK result with
        // no purchases is unpaid too.
        if (!billingResult.isSuccess() || purchases.isNullOrEmpty()) {
            AppLogger.d { "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}" }
            purchaseResults.tryEmit(PurchaseResult(productId, from, false, billingResult.responseCode))
            return
        }
        // Counted before the coroutine starts, so hasProcessingTasks turns true while this
        // callback is still running.
        processingCount.value += 1
        scope.launch {
            try {
                // The product list is needed to process the purchases; this waits up to 15000 ms.
                val products = productManager.awaitProducts(15000L)
                val granted = entitlementManager.processPurchaseList(purchases, products, from)
                // Paid only when the receipt server confirmed the purchase and gave entitlements.
                purchaseResults.emit(PurchaseResult(productId, from, granted.isNotEmpty(), billingResult.responseCode))
            } finally {
                // In finally, so the count drops even when processing throws and
                // hasProcessingTasks cannot stay true.
                processingCount.value -= 1
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Counted down on every result, failed or not, so waiters never hang on a failed setup;
        // later calls after a reconnect leave it at zero.
        readyLatch.countDown()
        connectedState.value = billingResult.isSuccess()
        if (billingResult.isSuccess()) {
            scope.launch {
                // These steps run in one coroutine in this order, so accounts are refreshed after
                // products and entitlements after accounts.
                productManager.queryProductModels(false)
                purchaseAccountMgr.refreshAccounts()
                entitlementManager.refreshEntitlementsWithRetry()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // Only marks the state; nothing here reconnects.
        connectedState.value = false
        AppLogger.d { "billing service disconnected" }
    }

    /** How one purchase flow ended. */
    data class PurchaseResult(val productId: String?, val from: String, val success: Boolean, val responseCode: Int?)

    companion object {
        /**
         * Volatile, so the unlocked first read in getInstance sees a fully built instance.
         */
        @Volatile
        private var instance: BillingDataSource? = null

        /** Set by the app at start; until then a config with no hooks is used. */
        @JvmStatic
        var config: BillingConfig = BillingConfig()

        @JvmStatic
        fun getInstance(): BillingDataSource =
            instance ?: synchronized(this) {
                // The first caller builds it with the app context and starts it inside the lock;
                // the guard in start makes later start calls from prepare harmless.
                instance ?: BillingDataSource(AppContextHolder.getAppContext()).also {
                    instance = it
                    it.start()
                }
            }

        @JvmStatic
        fun get(): BillingDataSource = getInstance()

        @JvmStatic
        val shared: BillingDataSource
            get() = getInstance()

        /**
         * Same value as getEventSink.
         */
        @JvmStatic
        fun billingConfig(): PurchaseEventSink? = config.eventSink

        @JvmStatic
        fun getEventSink(): PurchaseEventSink? = config.eventSink
    }
}
