/*
 * Owns one lazily built BillingClient, connects it and runs purchase and product queries on it. As
 * the client's state listener, it stores each setup response code in a state flow, forwards every
 * event to the supplied listener, and on disconnect or failed setup posts a reconnect whose delay
 * doubles up to a cap. Query methods can first suspend on that flow until a setup result arrives
 * or a timeout passes, then query whatever the outcome.
 */
package app.billing

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.core2.AppDependencies
import app.purchase.report.PurchaseEventSink
import re.Logger
import billingutil.isSuccess
import app.billingutil.responseCodeName
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.min

/**
 * 管理 BillingClient 的连接、查询等
 */
class BillingConnectionManager(
    private val context: Context,
    private val purchasesUpdatedListener: PurchasesUpdatedListener,
    private val listener: BillingClientStateListener,
    private val statusCallback: PurchaseEventSink?
) : BillingClientStateListener {

    // Holds 1000 until the first setup result arrives
    private val responseCodeFlow = MutableStateFlow(1000)
    /**
     * Delay before the next reconnect, doubled after each scheduling: retries wait 1000, 2000,
     * 4000 ms and so on, and once 512000 doubles past the cap every later one waits 900000 ms.
     */
    private var retryDelayMillis = 1000L
    /**
     * Bound to the main looper, so each delayed startConnection runs on the main thread.
     */
    private val retryHandler by lazy { Handler(Looper.getMainLooper()) }

    companion object {
        /**
         * May return null, in which case every log call in this class is skipped.
         */
        private fun getLogger(): Logger? = AppDependencies.imageLoader.value
    }

    /**
     * Built once on first use; purchase updates go to the supplied listener, not to this class.
     */
    private val billingClientLazy by lazy {
        BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    fun getBillingClient(): BillingClient = billingClientLazy

    /**
     * Suspends until the flow holds any code other than 1000, success or failure, or until the
     * timeout passes. A timeout is not reported, and only the elapsed time is logged. Once a code
     * is stored, later calls return at once.
     */
    suspend fun waitAndMeasure(timeoutMillis: Long) {
        getLogger()?.logDebug { "Waiting for billing connection" }

        val startTime = System.currentTimeMillis()
        withTimeoutOrNull(timeoutMillis) {
            responseCodeFlow.first { it != 1000 }
        }
        val elapsedTime = System.currentTimeMillis() - startTime
        getLogger()?.logDebug { "Billing connection wait time: $elapsedTime ms" }
    }

    suspend fun queryAllPurchases(): List<PurchaseHistoryRecord> {
        val recordLists = ArrayList<List<PurchaseHistoryRecord>>()
        for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
            val params = QueryPurchaseHistoryParams.newBuilder().setProductType(type).build()
            val historyResult = getBillingClient().queryPurchaseHistory(params)
            // A failed query for one product type is skipped, so the result holds only the types
            // that succeeded, or is empty if both fail.
            val records = historyResult.takeIf { it.billingResult.isSuccess() }?.purchaseHistoryRecordList
            if (records != null) {
                recordLists.add(records)
            }
        }
        // In-app and subscription records are merged and ordered by purchase time, oldest first.
        return recordLists.flatten().sortedBy { it.purchaseTime }
    }

    suspend fun queryProductDetailsAfterDelay(
        params: QueryProductDetailsParams,
        timeoutMillis: Long
    ): ProductDetailsResult {
        // A non-positive timeout skips the wait, and after a timeout the query still runs on a
        // client that may not be connected.
        if (timeoutMillis > 0) waitAndMeasure(timeoutMillis)
        return getBillingClient().queryProductDetails(params)
    }

    suspend fun queryPurchasesAfterDelay(
        params: QueryPurchasesParams,
        timeoutMillis: Long
    ): PurchasesResult {
        if (timeoutMillis > 0) waitAndMeasure(timeoutMillis)
        return getBillingClient().queryPurchasesAsync(params)
    }

    suspend fun querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
        return getBillingClient().querySkuDetails(params)
    }

    override fun onBillingServiceDisconnected() {
        listener.onBillingServiceDisconnected()
        // The stored response code is left unchanged, so waiters still see the last setup result.
        scheduleReconnect()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Stored before the callbacks run, so suspended waiters are released by any result,
        // including failures.
        responseCodeFlow.value = billingResult.responseCode
        getLogger()?.logDebug { "Billing setup finished with result: ${billingResult.responseCode}" }

        statusCallback?.logScreen(responseCodeName(billingResult.responseCode))
        listener.onBillingSetupFinished(billingResult)

        if (!billingResult.isSuccess()) {
            scheduleReconnect()
        }
    }

    private fun scheduleReconnect() {
        retryHandler.postDelayed({
            startConnection()
        }, retryDelayMillis)
        // Logs the delay just scheduled, because the doubling comes after this line.
        getLogger()?.logDebug { "Attempting to reconnect after $retryDelayMillis ms." }

        retryDelayMillis = min(retryDelayMillis * 2, 900000L)
    }

    fun startConnection() {
        getLogger()?.logDebug { "Attempting to start billing client connection" }
        try {
            // Passing this routes setup results through the overrides above before they reach
            // listener.
            getBillingClient().startConnection(this@BillingConnectionManager)
        } catch (e: Throwable) {
            // A failure here is only logged, and no reconnect is scheduled for it.
            getLogger()?.logError(e) { "Error starting billing connection" }
        }
    }

    /** Waits for the first setup result, at most [timeoutMillis]; same as [waitAndMeasure]. */
    suspend fun awaitConnection(timeoutMillis: Long) = waitAndMeasure(timeoutMillis)

    /** Waits at most [timeoutMillis] for the connection, starting it first if needed. */
    suspend fun initialize(timeoutMillis: Long) {
        // Skips a new connection attempt when the client is already ready.
        if (!getBillingClient().isReady) startConnection()
        waitAndMeasure(timeoutMillis)
    }
}
