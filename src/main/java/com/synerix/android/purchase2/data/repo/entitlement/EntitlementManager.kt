/*
 * Keeps a local entitlement table in step with store accounts, web orders and local grants, and
 * reports every change through a callback. loadFreshEntitlements waits for the account latch and
 * then queries each synced account and the web-order client in parallel.
 * refreshEntitlementsWithRetry repeats that fetch while the result is empty, and only then does
 * refreshEntitlements replace the online rows. Server refresh, purchase processing, local grants
 * and web-order sync each write through PurchaseDatabase.entitlementDao and then call
 * notifyEntitlementChange. That call rebuilds the merged view, passes it to the callback and then
 * to the extra processor.
 */
package com.synerix.android.purchase2.data.repo.entitlement

import app.purchase.account.PurchaseAccountMgr
import appdata.InternalAppDataProvider
import billing.PurchaseManager
import com.android.billingclient.api.Purchase
import com.synerix.android.purchase2.data.db.PurchaseDatabase
import com.synerix.android.purchase2.data.db.dao.addOrAppendLocalEntitlement
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementDataWrapper
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsData
import com.synerix.android.purchase2.data.entity.product.SkuDetailsWrapper
import com.synerix.android.purchase2.data.repo.ServerReceiptChecker
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import app.billing.ProcessPurchaseListJob
import app.billing.PurchaseProcessor
import app.billing.query.ProductMgr
import app.purchase.report.PurchaseEventSink
import app.webpay.order.WebOrderClient
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * When extraSource or extraEntitlementProcessor is null, external entitlements are left out of the
 * merged view and the extra processing step is skipped; entitlementChangeCallback receives the
 * VIPChangeFrom value string and the merged wrapper.
 */
class EntitlementManager(
    private val productMgr: ProductMgr,
    private val entitlementSource: EntitlementSource,
    private val receiptChecker: ServerReceiptChecker,
    private val eventTracker: PurchaseEventSink?,
    private val extraSource: IEntitlementSource?,
    private val purchaseAccountMgr: PurchaseAccountMgr,
    private val purchaseMgr: PurchaseManager,
    private val extraEntitlementProcessor: ExtraEntitlementProcessor?,
    private val entitlementChangeCallback: (from: String, entitlements: EntitlementDataWrapper) -> Unit,
    internal val webOrderMgr: WebOrderClient,
) {

    /**
     * Built on the first processPurchase or processPurchaseList call, so
     * entitlementSource.entitlementRewriterMgr is read at that moment, not at construction.
     */
    private val purchaseProcessor: PurchaseProcessor by lazy {
        PurchaseProcessor(
            purchaseMgr = purchaseMgr,
            purchaseAccountMgr = purchaseAccountMgr,
            receiptChecker = receiptChecker,
            purchaseReporter = eventTracker,
            entitlementRewriterMgr = entitlementSource.entitlementRewriterMgr
        )
    }

    /**
     * The logger may be null, so every call site uses a safe call and logging is then skipped.
     */
    private fun getLogger() = InternalAppDataProvider.getPrimaryStoreLogger()

    /**
     * 确保手动赠送的本地权益过期
     */
    private fun confirmLocalEntitlementExpiration() {
        // Uses the same order id that giveLocalEntitlement takes by default, together with the
        // current wall-clock time.
        val now = System.currentTimeMillis()
        PurchaseDatabase.entitlementDao.confirmLocalEntitlementExpiration(
            orderId = "free-order",
            nowMills = now
        )
    }

    private suspend fun getDefaultUserId(): String {
        return purchaseAccountMgr.getUserId()
    }

    private fun getEntitlementSync(): List<EntitlementsBean> {
        // Expiration is confirmed before the read so that the rows returned reflect it.
        confirmLocalEntitlementExpiration()
        val entitlementDao = PurchaseDatabase.entitlementDao
        // One snapshot event is logged per row, and each row then passes through
        // extendExpireTimeIfExpired before it is returned.
        return entitlementDao.getAllMaybeValidEntitlements().map { entitlement ->
            eventTracker?.logSnapshotSkipped(
                mapOf(
                    "from" to "getEntitlementSync",
                    "action" to "getAllMaybeValidEntitlements",
                    "data" to entitlement.toString()
                )
            )
            // 已过期的权益延长一分钟有效期
            entitlement.extendExpireTimeIfExpired(1.minutes)
        }
    }

    /**
     * The callback runs before processExtraEntitlements, and both receive the same merged list,
     * which includes external entitlements.
     */
    private suspend fun notifyEntitlementChange(from: VIPChangeFrom) {
        val entitlementDataSync = getEntitlementDataSync()
        entitlementChangeCallback(from.value, entitlementDataSync)
        processExtraEntitlements(entitlementDataSync.entitlements)
    }

    private suspend fun refreshEntitlements(
        entitlementsDataList: List<EntitlementsData>
    ): List<EntitlementsBean> {
        getLogger()?.logDebug { "refreshEntitlements started..." }
        // Returning here leaves the database untouched and sends no notification, so an empty or
        // failed fetch never reaches deleteAllOnlineEntitlements.
        if (entitlementsDataList.isEmpty()) {
            getLogger()?.logInfo {
                "refreshEntitlements: entitlementsDataList is empty, something error may happened."
            }
            return emptyList()
        }
        getLogger()?.logDebug {
            "Server return ${entitlementsDataList.size} EntitlementsData, will refresh entitlement database"
        }
        eventTracker?.logSnapshotFailed(
            mapOf(
                "from" to "refreshEntitlements",
                "action" to "deleteAllOnlineEntitlements"
            )
        )
        // Online rows are replaced as a whole: any row the server did not return this time is gone
        // after the insert below.
        PurchaseDatabase.entitlementDao.deleteAllOnlineEntitlements()
        // Entries whose entitlements list is null are dropped and the rest are concatenated; for
        // example, two accounts returning 2 and 3 rows give 5 rows.
        val entitlementList =
            entitlementsDataList.mapNotNull { it.entitlements }.flatten()
        eventTracker?.logSnapshotFailed(
            mapOf(
                "from" to "refreshEntitlements",
                "action" to "insertAll",
                "data" to entitlementList.toString()
            )
        )
        PurchaseDatabase.entitlementDao.insertAll(entitlementList)
        notifyEntitlementChange(VIPChangeFrom.SERVER_REFRESH)
        getLogger()?.logDebug { "refreshEntitlements finished." }
        return entitlementList
    }

    private suspend fun refreshEntitlementsByUserId(userId: String): EntitlementsData? {
        getLogger()?.logDebug {
            "refreshEntitlements(userId=$userId), Thread=${Thread.currentThread().name}"
        }
        // A failure for one user becomes null, which loadFreshEntitlements filters out, so one bad
        // account does not fail the others.
        return try {
            entitlementSource.queryEntitlements(userId)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Refresh entitlement from server, will retry at most allowTryTimes - 1
     * @param allowTryTimes {@link allowTryTimes} == 1 means do one time without retry when empty
     */
    suspend fun refreshEntitlementsWithRetry(allowTryTimes: Int = 1): List<EntitlementsBean> {
        var entitlements: List<EntitlementsData> = emptyList()
        // Zero or negative values are raised to 1, so at least one fetch always happens.
        val maxTryTimes = allowTryTimes.coerceAtLeast(1)
        for (tryCount in 0..<maxTryTimes) {
            // A non-empty result from the previous attempt ends the loop before any further delay
            // or fetch.
            if (entitlements.isNotEmpty()) {
                break
            }

            if (tryCount > 0) {
                // The backoff grows by 5 s per attempt and is capped: attempt 1 waits 5 s, attempt
                // 3 waits 15 s, and attempt 4 or later waits 20 s.
                delay((tryCount * 5_000L).coerceAtMost(20_000L))
            }
            entitlements = loadFreshEntitlements()

            getLogger()?.logDebug {
                "refreshEntitlementsWithRetry: try $tryCount" + "/$maxTryTimes" + ", size=${entitlements.size}"
            }
        }
        // 仅在网络请求之后刷新数据库！
        return refreshEntitlements(entitlements)
    }

    /**
     * External entitlements come first and must pass isValid; internal rows are not filtered here
     * beyond the DAO query and the one-minute extension.
     */
    suspend fun getEntitlementDataSync(): EntitlementDataWrapper {
        val innerEntitlements = getEntitlementSync()
        // With a null extraSource, the safe call skips the argument as well, so getDefaultUserId
        // is not called.
        val externalEntitlements = extraSource?.queryEntitlements(getDefaultUserId())
            ?.entitlements
            ?.filter { entitlement -> entitlement.isValid() }
            .orEmpty()
        val allEntitlements = externalEntitlements + innerEntitlements
        return EntitlementDataWrapper(
            entitlements = allEntitlements,
        )
    }

    /**
     * 只影响本地权益
     */
    suspend fun giveLocalEntitlement(
        entitlementId: String = "premium",
        orderId: String = "free-order",
        productId: String = "free-product",
        duration: Duration,
        extendIfExists: Boolean
    ) {
        eventTracker?.logSnapshotFailed(
            mapOf(
                "from" to "giveLocalEntitlement",
                "action" to "addOrAppendLocalEntitlement",
                "data" to mapOf(
                    "userId" to purchaseAccountMgr.getUserId(),
                    "entitlementId" to entitlementId,
                    "orderId" to orderId,
                    "productId" to productId,
                    "duration" to duration.inWholeMilliseconds.toString(),
                    "extendIfExists" to extendIfExists.toString(),
                ).toString()
            )
        )
        // The grant is stored under the current account's user id, and extendIfExists is passed
        // through to the DAO unchanged.
        PurchaseDatabase.entitlementDao.addOrAppendLocalEntitlement(
            entitlementId = entitlementId,
            orderId = orderId,
            productId = productId,
            duration = duration,
            userId = purchaseAccountMgr.getUserId(),
            extendIfExists = extendIfExists
        )
        notifyEntitlementChange(VIPChangeFrom.LOCAL_GIVE)
    }

    suspend fun loadFreshEntitlements(): List<EntitlementsData> {
        // The wait lasts up to WAIT_USER_ID_TIMEOUT_MILLISECONDS. An exception is only logged, and
        // however the wait ends, the method goes on to sync accounts.
        purchaseAccountMgr.initLatch.runCatching {
            await(
                WAIT_USER_ID_TIMEOUT_MILLISECONDS,
                TimeUnit.MILLISECONDS
            )
        }.onFailure {
            InternalAppDataProvider.getPrimaryStoreLogger()?.logError(it) {
                "updateAccount interrupted, try to wait it timeout"
            }
        }

        // Passes a limit of 5 to the account sync; each returned id gets its own query below.
        val accounts = purchaseAccountMgr.syncPurchaseAccounts(limit = 5)
        // Account queries catch their own errors, but an exception from the web-order job
        // propagates through awaitAll and cancels the sibling queries.
        return coroutineScope {
            val gpEntitlements = accounts.map { id ->
                async {
                    refreshEntitlementsByUserId(id)
                }
            }
            val webPayEntitlementJob = async {
                webOrderMgr.fetchMergedEntitlements()?.asEntitlementsData()
            }
            val allJobs = gpEntitlements + webPayEntitlementJob
            // Null results are removed, so if every source fails the list is empty, which makes
            // refreshEntitlementsWithRetry try again.
            val results = allJobs.awaitAll().filterNotNull()
            return@coroutineScope results
        }
    }

    /**
     * 处理外部权益
     */
    suspend fun processExtraEntitlements(validEntitlements: List<EntitlementsBean>) {
        // SKU details are requested for every product id, including free and web-pay ones, before
        // the filter below, with a 3000 ms timeout.
        val mProductDetailsList = productMgr.queryAllSkuDetails(
            ArrayList(validEntitlements.map { it.productIdentifier }), timeoutMillis = 3000
        )
        // Drops local grants, identified by giveLocalEntitlement's default product id, and web-pay
        // entitlements before they reach the extra processor.
        val optimizedValidEntitlements = validEntitlements
            .filter { entitlement ->
                entitlement.productIdentifier != "free-product" &&
                    // filter out free entitlements
                    entitlement.productIdentifier != "web-pay-product"
                // filter out web pay entitlements
            }
        extraEntitlementProcessor?.confirm(
            validEntitlements = optimizedValidEntitlements,
            productDetailsList = mProductDetailsList
        )
    }

    suspend fun processPurchase(
        purchase: Purchase,
        productDetailsList: List<SkuDetailsWrapper>,
        from: String
    ): List<EntitlementsBean> {
        return purchaseProcessor.processPurchase(purchase, productDetailsList, from)
    }

    suspend fun processPurchaseList(
        purchaseList: List<Purchase>?,
        productDetailsList: List<SkuDetailsWrapper>,
        from: String,
    ): List<EntitlementsBean> {
        // A null or empty list yields an empty result, and the insert and the notification below
        // still run.
        val allPurchaseHistoryList = if (purchaseList?.isNotEmpty() == true) {
            coroutineScope { ProcessPurchaseListJob(purchaseList, purchaseProcessor, productDetailsList, from) }
        } else {
            emptyList()
        }
        eventTracker?.logSnapshotFailed(
            mapOf(
                "from" to "processPurchaseList",
                "action" to "insertAll",
                "data" to allPurchaseHistoryList.toString().take(100)
            )
        )
        PurchaseDatabase.entitlementDao.insertAll(allPurchaseHistoryList)
        notifyEntitlementChange(VIPChangeFrom.SERVER_PURCHASE)
        return allPurchaseHistoryList
    }

    fun queryAllAdFreeEntitlements(): List<EntitlementsBean> {
        // Reads every row directly, without the expiration confirmation or one-minute extension
        // that getEntitlementSync applies.
        return PurchaseDatabase.entitlementDao.getAllEntitlements().filter { it.isAdFree() }
    }

    suspend fun syncWebOrderEntitlements() {
        val webOrderUserId = webOrderMgr.getWebOrderUserId()
        // No web-order user means logged out: web-pay rows are deleted and listeners are notified.
        if (webOrderUserId.isNullOrEmpty()) {
            // no account login
            PurchaseDatabase.entitlementDao.deleteWebPayEntitlements()
            eventTracker?.logSnapshotFailed(
                mapOf(
                    "from" to "syncWebOrderEntitlements",
                    "action" to "logout"
                )
            )
            notifyEntitlementChange(VIPChangeFrom.SERVER_REFRESH_WEB_ORDER_LOGOUT)
            return
        }

        val response = webOrderMgr.fetchMergedEntitlements()
        val entitlementList = response?.asEntitlementsData()?.entitlements
        // An empty or missing response returns early, leaving existing web-pay rows and listeners
        // untouched.
        if (entitlementList.isNullOrEmpty()) {
            getLogger()?.logDebug {
                "No web order entitlements."
            }
            return
        }

        eventTracker?.logSnapshotFailed(
            mapOf(
                "from" to "syncWebOrderEntitlements",
                "action" to "insertAll",
                "data" to entitlementList.toString()
            )
        )
        // Rows are inserted without first deleting web-pay rows, unlike the delete-then-insert in
        // refreshEntitlements.
        PurchaseDatabase.entitlementDao.insertAll(entitlementList)
        notifyEntitlementChange(VIPChangeFrom.SERVER_REFRESH_WEB_ORDER)
        getLogger()?.logDebug { "refreshEntitlements finished." }
    }

}

/**
 * 15 × 1000 = 15,000 ms, the longest loadFreshEntitlements waits on the account init latch.
 */
private const val WAIT_USER_ID_TIMEOUT_MILLISECONDS: Long = 15 * 1000L
