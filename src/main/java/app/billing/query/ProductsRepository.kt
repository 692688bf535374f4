/*
 * Fetches the product list for the configured package from the products endpoint and keeps it in
 * memory. A null or empty cache triggers a blocking HTTP query on the calling thread. A failed or
 * empty result is stored as an empty list, so the next call queries again.
 */
package app.billing.query

import android.net.Uri
import app.billing.BillingDataSource
import app.billing.log.DebugLogger
import com.synerix.android.purchase2.data.entity.product.ProductsBean
import com.synerix.android.purchase2.data.entity.product.ProductsData
import com.synerix.android.purchase2.data.repo.HttpManager
import com.google.gson.Gson
import okhttp3.Request

internal class ProductsRepository(@JvmField val gson: Gson) {
    // Products of this app from the last query; queried again while empty
    @JvmField
    var cachedProducts: List<ProductsBean>? = null

    fun getProducts(): ArrayList<ProductsBean> {
        if (cachedProducts.isNullOrEmpty()) {
            val packageName = BillingDataSource.config.packageName
            val url =
                Uri.parse("${HttpManager.baseUrl}/v2/products").buildUpon()
                    .appendQueryParameter("app_package_name", packageName)
                    .appendQueryParameter("app_platform", "GooglePlay")
                    .toString()
            val request = Request.Builder().url(url).build()
            // A non-success status and any thrown exception both come out as null, after logging,
            // so they lead to the same empty cache.
            val productsData = runCatching {
                HttpManager.okhttpClient.newCall(request).execute().let { response ->
                    if (response.isSuccessful) {
                        val bodyString = response.body?.string()
                        gson.fromJson(bodyString, ProductsData::class.java)
                    } else {
                        DebugLogger.getLogger()?.logDebug { "Query products failed: $request, $response" }
                        null
                    }
                }
            }.getOrElse { exception ->
                DebugLogger.getLogger()?.logException(exception) { "Query products error: $request" }
                null
            }
            // Keeps only entries for this package that have a product id.
            cachedProducts = productsData?.products
                ?.filter { it.appPackageName == packageName && it.productId.isNotEmpty() }
                ?: emptyList()
        }
        // Filters again into a new ArrayList, so callers get their own copy. A list set through
        // value with empty ids is cleaned here too.
        return cachedProducts.orEmpty().filterTo(ArrayList()) { it.productId.isNotEmpty() }
    }

    /** The cached list; null clears it, so the next query fetches it again. */
    var value: List<ProductsBean>?
        get() = cachedProducts
        set(v) {
            cachedProducts = v
        }

    fun queryProducts(): List<ProductsBean> = getProducts()
}
