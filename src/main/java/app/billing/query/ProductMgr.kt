/*
 * Loads purchasable products by reading product models from a repository, asking the billing
 * connection for SkuDetails and ProductDetails of their ids under the in-app and subscription
 * types, and joining the three by product id into SkuDetailsWrapper values. queryProductModels
 * runs the query and publishes its result to a StateFlow, which currentProducts,
 * currentProductFlow and awaitProducts read. A mutex lets only one query run at a time, and a
 * non-forced query returns an already published non-empty list without calling billing.
 */
package app.billing.query

import app.billing.BillingConnectionManager
import billingutil.isSuccess
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.synerix.android.purchase2.data.entity.product.ProductsBean
import com.synerix.android.purchase2.data.entity.product.SkuDetailsWrapper
import com.synerix.android.purchase2.data.entity.product.asEntity
import com.google.gson.Gson
import app.core2.AppDependencies
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import re.Logger

class ProductMgr(
    private val billingClientMgr: BillingConnectionManager,
    private val gson: Gson
) {
    private val products = MutableStateFlow<List<SkuDetailsWrapper>>(emptyList())
    /**
     * Set to Loading while queryProductModels runs and to Finish when it ends, whether it
     * succeeded or threw.
     */
    private val loadState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Init)
    /**
     * Serializes performQueryProductModels so concurrent callers do not issue overlapping billing
     * queries.
     */
    private val mutex by lazy { Mutex() }
    private val productCache by lazy { ProductsRepository(gson) }
    private val analytics: Logger? get() = AppDependencies.analytics

    /** The products loaded last; empty until the first query has finished. */
    val currentProductFlow: StateFlow<List<SkuDetailsWrapper>>
        get() = products

    fun currentProducts(): List<SkuDetailsWrapper> = products.value
    /**
     * Returns the published list at once if it is non-empty; otherwise waits up to delayTime
     * milliseconds for one, then returns whatever is published, which is still empty on timeout.
     */
    suspend fun awaitProducts(delayTime: Long): List<SkuDetailsWrapper> {
        val cached = products.value.takeIf { it.isNotEmpty() }
        if (cached != null) {
            analytics?.logDebug { "awaitProducts: cached products size=${cached.size}" }
            return cached
        }
        // Wait until the first non-empty product list is published or the timeout elapses
        withTimeoutOrNull(delayTime) {
            products.dropWhile { it.isEmpty() }.first()
        }
        val result = products.value
        analytics?.logDebug { "awaitProducts: products size=${result.size}" }
        return result
    }
    /**
     * Does not publish to products; queryProductModels does that with the returned list. The early
     * returns leave the inline withLock block, which releases the mutex.
     */
    suspend fun performQueryProductModels(force: Boolean): List<SkuDetailsWrapper> {
        return mutex.withLock {
            if (!force && products.value.isNotEmpty()) {
                analytics?.logDebug { "performQueryProductModels: use loaded products size=${products.value.size}" }
                return products.value
            }
            // A forced query clears the repository's value before asking it for models again.
            if (force) {
                productCache.value = null
            }
            val models: List<ProductsBean> = productCache.queryProducts()
            analytics?.logDebug { "performQueryProductModels: product models=$models" }
            // No models means no ids to query, so billing is not called and an empty list comes
            // back.
            if (models.isEmpty()) {
                return emptyList()
            }
            val productsIds = models.mapTo(ArrayList<String>(models.size)) { it.productId }
            val skuDetailsList = queryAllSkuDetails(productsIds, timeoutMillis = 5000)
            val productDetailsList = queryAllProductDetails(productsIds)
            analytics?.logDebug {
                "performQueryProductModels: skuDetails=$skuDetailsList, productDetails=$productDetailsList"
            }
            // One wrapper per SkuDetails, in the order returned: inapp results, then subs. Each is
            // matched by product id to its model and its ProductDetails; with no matching model
            // the offering and entitlement ids become empty strings, and with no ProductDetails
            // the last field is null.
            skuDetailsList.map { skuDetails ->
                val worker = models.firstOrNull { it.productId == skuDetails.sku }
                val skuDetailsOnCloud = productDetailsList.firstOrNull { it.productId == skuDetails.sku }
                SkuDetailsWrapper(
                    skuDetailsOnCloud,
                    skuDetails,
                    worker?.offeringId ?: "",
                    worker?.entitlementId ?: "",
                    skuDetailsOnCloud?.asEntity()
                )
            }
        }
    }
    /**
     * Sends one request per product type, each carrying every id under that type, treats a missing
     * detail list as empty, and concatenates the results with inapp first.
     */
    suspend fun queryAllProductDetails(skuIds: List<String>): List<ProductDetails> {
        val purchaseList = mutableListOf<List<ProductDetails>>()
        val querySkuTypes = listOf("inapp", "subs")
        querySkuTypes.forEach { skuType ->
            val purchaseEntities = skuIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(skuType)
                    .build()
            }
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(purchaseEntities)
                .build()
            val entity =
                billingClientMgr.queryProductDetailsAfterDelay(params, timeoutMillis = 3000)
            purchaseList.add(entity.productDetailsList.orEmpty())
        }
        return purchaseList.flatten()
    }
    /**
     * Waits up to timeoutMillis for the billing connection, then queries each type in turn.
     */
    suspend fun queryAllSkuDetails(skuIds: ArrayList<String>, timeoutMillis: Long): List<SkuDetails> {
        billingClientMgr.awaitConnection(timeoutMillis)
        val skuDetailsList = mutableListOf<SkuDetails>()
        listOf("inapp", "subs").forEach { skuType ->
            skuDetailsList += querySkuDetails(skuType, skuIds)
        }
        return skuDetailsList
    }
    /** Same as [queryProductModels]. */
    suspend fun queryProducts(force: Boolean) = queryProductModels(force)

    /**
     * Publishes the result of performQueryProductModels; if that throws, products keeps its
     * previous value while loadState still ends at Finish.
     */
    suspend fun queryProductModels(force: Boolean) {
        analytics?.logDebug { "queryProductModels: start, force=$force" }
        try {
            loadState.value = LoadState.Loading
            products.value = performQueryProductModels(force)
        } finally {
            loadState.value = LoadState.Finish
        }
        analytics?.logDebug { "queryProductModels: finish, force=$force, products size=${products.value.size}" }
    }
    suspend fun querySkuDetails(
        skuType: String,
        skus: List<String>,
    ): List<SkuDetails> {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skus)
            .setType(skuType)
            .build()
        val skuDetailsResult = billingClientMgr.querySkuDetails(params)
        // A failed billing result or a null list yields an empty list, so a failure shows up as no
        // products of that type.
        val skuDetails = skuDetailsResult
            .takeIf { it.billingResult.isSuccess() }
            ?.skuDetailsList
            ?: emptyList()
        analytics?.logDebug { "querySkuDetails: type=$skuType, skus=$skus, result=$skuDetails" }
        return skuDetails
    }
}
