/*
 * Resolves and persists the current purchase account id and collects the set of account ids tied
 * to this install. Ids come from the data store, a generator, active purchases, stored history
 * accounts and the entitlement table. getUserId and restoreHistoryAccounts each run under their
 * own mutex. syncPurchaseAccounts calls getUserId before merging the other sources.
 * refreshAccounts wraps the history restore and always releases initLatch when it ends, whether it
 * succeeds or fails.
 */
package app.purchase.account

import analytics.FirebaseAnalyticsHolder
import android.content.Context
import app.billing.BillingConnectionManager
import app.billing.BillingDataSource as ConfigHolder
import app.billing.query.ProductMgr
import app.core2.AppDependencies
import app.purchase.report.PurchaseEventSink
import app.supplier.CustomUserIdStore
import billing.PurchaseManager
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.purchase2.data.db.PurchaseDatabase
import com.synerix.android.purchase2.data.entity.history.PurchaseHistoryRecordEntity
import com.synerix.android.purchase2.data.store.getAppPurchaseDataStore
import com.synerix.android.purchase2.data.store.getHistoryUserAccounts
import com.synerix.android.purchase2.data.store.getPurchaseAccount
import com.synerix.android.purchase2.data.store.saveHistoryUserAccounts
import com.synerix.android.purchase2.data.store.savePurchaseAccount
import com.google.gson.Gson
import selnevia.instagram.video.downloader.photo.purchase.PurchaseListener
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import purchaseutil.PurchaseUtils
import java.util.concurrent.CountDownLatch

class PurchaseAccountMgr(
    private val context: Context,
    private val purchaseMgr: PurchaseManager,
    private val billingClientMgr: BillingConnectionManager,
    private val productMgr: ProductMgr,
    private val serverUserChecker: HistoryUserIdsFetcher,
    private val gson: Gson,
    private val eventLogger: PurchaseEventSink?
) {
    /**
     * Starts at count 1 and is counted down in refreshAccounts' finally block, so waiters are
     * released after the first refresh whether it succeeded or threw; later countDown calls leave
     * it at zero.
     */
    val initLatch = CountDownLatch(1)
    /**
     * Id resolution and history restore use separate locks, so neither blocks the other; each
     * Mutex is created on first use.
     */
    private val userIdLock = lazy { Mutex() }
    private val historyLock = lazy { Mutex() }
    /**
     * While this is null, setCustomUserId updates preferences but does not push the id to Firebase
     * Analytics.
     */
    var purchaseListener: PurchaseListener? = null

    private val remoteIdSource = lazy { PurchaseUserIdGenerator() }

    /**
     * Does nothing when the stored value already equals new. Otherwise it drops the cached entry
     * and then writes the new value with apply(), which commits to disk asynchronously.
     */
    suspend fun setCustomUserId(new: String) {
        val old = CustomUserIdStore.get("app_custom_user_id")
        if (old != new) {
            CustomUserIdStore.cache.remove("app_custom_user_id")
            val sharedPreferences = AppContextHolder.Companion.a().applicationContext
                .getSharedPreferences("app_custom_id_sp", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("app_custom_user_id", new)
            editor.apply()
            AppDependencies.logger()?.logDebug { "custom user id updated" }
            if (purchaseListener != null) {
                FirebaseAnalyticsHolder.getAnalytics().setUserId(CustomUserIdStore.get("app_custom_user_id"))
            }
        }
    }

    /**
     * Merge order decides which ids survive the limit: local history accounts, then entitlement
     * ids, then activated purchase ids, then the current id. For example, history [a],
     * entitlements [b], activated [c] and current a give [a,b,c,a], which distinct turns into
     * [a,b,c] and take(2) into [a,b]. A negative limit makes take throw.
     */
    suspend fun syncPurchaseAccounts(limit: Int): List<String> {
        val currentUserId = this.getUserId()
        AppDependencies.logger()?.logDebug { "current user id: $currentUserId" }
        val purchaseRecords =
            this.purchaseMgr.queryPurchases(3000L)
        // Purchases without an id, or with an empty id, are dropped.
        val activatedAccounts = purchaseRecords.mapNotNull { record ->
            PurchaseUtils.purchaseId(record)?.takeIf { it.isNotEmpty() }
        }
        AppDependencies.logger()?.logDebug { "activated purchase accounts: $activatedAccounts" }
        val localHistoryRecordAccounts = getHistoryUserAccounts(
            this.context.getAppPurchaseDataStore(),
            this.gson
        )
        AppDependencies.logger()?.logDebug { "history record accounts: $localHistoryRecordAccounts" }
        val entitlementAccounts =
            PurchaseDatabase.entitlementDao.getAllUserIds(5)
        AppDependencies.logger()?.logDebug { "entitlement accounts: $entitlementAccounts" }
        val activated = (activatedAccounts + listOf(currentUserId))
        val etsActivated = (entitlementAccounts + activated)
        val availableHistoryAccounts =
            ((localHistoryRecordAccounts + etsActivated).distinct())
                .take(limit)
        AppDependencies.logger()?.logDebug { "available history accounts: $availableHistoryAccounts" }
        // Each list is sent as its toString() form, so the event gets flat strings.
        this.eventLogger?.logSubscriptionSuccess(
            hashMapOf(
                "currentUserId" to currentUserId,
                "activatePurchaseAccounts" to activatedAccounts.toString(),
                "historyRecordIds" to localHistoryRecordAccounts.toString(),
                "entitlementIds" to entitlementAccounts.toString()
            )
        )
        return availableHistoryAccounts
    }

    /**
     * Holding the lock means concurrent first calls cannot each generate and save a different id.
     * The stored account wins, then a generated one, then the custom user id.
     */
    suspend fun getUserId(): String = this.userIdLock.value.withLock {
        val existingId = this.context.getAppPurchaseDataStore().getPurchaseAccount()
        if (!existingId.isNullOrEmpty()) {
            this.setCustomUserId(existingId)
            AppDependencies.logger()?.logDebug { "purchase account found: $existingId" }
            return@withLock existingId
        }
        // takeIf turns an empty generated id into null, so an empty string is never saved as the
        // account.
        var newId: String? = this.remoteIdSource.value.generate()?.takeIf { it.isNotEmpty() }
        if (!newId.isNullOrEmpty()) {
            this.context.getAppPurchaseDataStore().savePurchaseAccount(newId)
        } else {
            newId = null
        }
        newId?.let { resolvedId ->
            this.setCustomUserId(resolvedId)
            AppDependencies.logger()?.logDebug { "purchase account created: $resolvedId" }
        }
        // The fallback id is not saved as the purchase account, so the next call asks the
        // generator again.
        if (newId.isNullOrEmpty()) {
            AppDependencies.logger()?.logDebug { "no purchase account, using custom user id" }
            CustomUserIdStore.get("app_custom_user_id")
        } else newId
    }

    /**
     * A non-empty cached list is returned at once, with no billing calls. Only an empty cache
     * starts the billing connection and the server lookup.
     */
    suspend fun restoreHistoryAccounts(): List<String> = this.historyLock.value.withLock {
        val cached = getHistoryUserAccounts(this.context.getAppPurchaseDataStore(), this.gson)
        if (cached.isEmpty()) {
            this.billingClientMgr.initialize(3000L)
        } else {
            AppDependencies.logger()?.logDebug { "cached history accounts: $cached" }
            return@withLock cached
        }
        val existingUserId = CustomUserIdStore.get("app_custom_user_id")
        val activatedPurchases = this.purchaseMgr.queryPurchases(3000L)
        val historyRecords = PurchaseDatabase.purchaseHistoryRecordDao
            .getAll()
        val billingHistoryRecords = this.billingClientMgr.queryAllPurchases()
        // Keeps billing history records whose token appears neither among active purchases nor
        // among local history records. distinctBy then keeps one record per first product, and
        // records with no product share the "" key. At most five are kept.
        val unreported = billingHistoryRecords.filter { billingRecord ->
            val isActivated = activatedPurchases.any { activated ->
                activated.purchaseToken == billingRecord.purchaseToken
            }
            if (isActivated) return@filter false
            !historyRecords.any { history ->
                history.purchaseToken == billingRecord.purchaseToken
            }
        }
            .distinctBy { billingRecord ->
                billingRecord.products.firstOrNull() ?: ""
            }
            .take(5)
        val skuDetailsList = this.productMgr.awaitProducts(15000L)
        // When no product details match the record's first product, null details are passed on
        // rather than the record being skipped.
        val historyUserOrders = unreported.mapNotNull { billingRecord ->
            val entry = skuDetailsList.firstOrNull {
                it.sku == billingRecord.products.firstOrNull()
            }
            // Fails if the billing config has not been initialized yet
            ConfigHolder.config
            PurchaseUtils.historyUserOrderInfo(
                billingRecord,
                entry?.skuDetails,
                existingUserId
            )
        }
        val historyUsers = this.serverUserChecker.queryHistoryUserIds(
            historyUserOrders
        )
        // The pair's first value gates persistence. Only then are the server accounts saved and
        // the unreported records inserted into local history, so a later run filters those tokens
        // out. When it is false nothing is stored.
        if (historyUsers.first) {
            saveHistoryUserAccounts(
                this.context.getAppPurchaseDataStore(),
                this.gson,
                historyUsers.second
            )
            PurchaseDatabase.purchaseHistoryRecordDao.insert(
                unreported.map { billingRecord ->
                    PurchaseHistoryRecordEntity(
                        billingRecord.purchaseToken,
                        "",
                        billingRecord.purchaseTime,
                        billingRecord.products.firstOrNull() ?: ""
                    )
                }
            )
        }
        val accounts = historyUsers.second
        AppDependencies.logger()?.logDebug { "history accounts from server: $accounts" }
        return@withLock cached
    }

    /**
     * Any Throwable from the restore is logged and turned into an empty list, so callers never see
     * the failure.
     */
    suspend fun refreshAccounts(): List<String> {
        try {
            AppDependencies.logger()?.logDebug { "history account sync started" }
            return this.restoreHistoryAccounts()
        } catch (error: Throwable) {
            AppDependencies.logger()
                ?.logError(error) { "history account sync failed" }
            return emptyList()
        } finally {
            this.initLatch.countDown()
            AppDependencies.logger()?.logDebug { "history account sync finished" }
        }
    }

    /** The purchase accounts known, at most [limit]; same as [syncPurchaseAccounts]. */
    suspend fun loadUserIds(limit: Int): List<String> = syncPurchaseAccounts(limit)

    /** The current purchase account; same as [getUserId]. */
    suspend fun loadUserId(): String = getUserId()
}
