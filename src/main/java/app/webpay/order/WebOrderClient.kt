/*
 * Finds the signed-in user's paid web-shop orders, consumes them and queries the merged
 * entitlement window through a signed HTTP backend. Every request goes through post, which gets a
 * signed URL and headers for the JSON body and sends that same body synchronously with OkHttp.
 * Each query needs a non-empty e-mail from userEmail and returns null or an empty list without
 * one; status, network and parse failures are caught inside runCatching, logged, and turned into
 * null. useOrders chains the steps: query paid orders, report them, consume them one by one, then
 * run the sync hook.
 */
package app.webpay.order

import app.s3.signing.SignedRequestBuilder
import com.amazonaws.http.HttpMethodName
import com.amazonaws.util.StringInputStream
import com.synerix.android.purchase2.shop.webpay.data.WebOrder
import com.synerix.android.purchase2.shop.webpay.data.WebOrderEntitlement
import com.synerix.android.purchase2.shop.webpay.data.WebOrderMergeEntitlementResponse
import com.synerix.android.purchase2.shop.webpay.data.WebOrderResponse
import com.synerix.android.purchase2.shop.webpay.data.WebOrderUseResponse
import com.google.gson.Gson
import java.io.IOException
import re.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

class WebOrderClient(
    private val httpClient: OkHttpClient,
    private val gson: Gson,
    private val logger: Logger?,
    private val userEmailProvider: (() -> String?)?,
    private val webOrderStart: suspend () -> List<String>,
    private val webOrderSync: suspend () -> Unit,
    private val signerProvider: (() -> SignedRequestBuilder)?,
) {
    /**
     * Always returns "prod", so every request path is built under that segment.
     */
    private val env: String
        get() {
            return "prod"
        }

    /**
     * 消耗所有的未消耗订单
     */
    suspend fun useOrders(
        count: Int,
        onSyncState: (List<WebOrder>) -> Unit,
        onUnusedOrder: (List<WebOrder>) -> Unit,
    ): List<WebOrderEntitlement> {
        // Returns before any request is sent when there is no e-mail; queryUnusedOrders repeats
        // the same check.
        userEmail() ?: return emptyList<WebOrderEntitlement>().also {
            logger?.logDebug {
                "no user email, exit"
            }
        }
        val webOrders = queryUnusedOrders(count) ?: return emptyList()
        onSyncState(webOrders)
        // Orders are used one after another, and a null response or one that is not isSuccess is
        // dropped, so the result can be shorter than webOrders: with three orders where the second
        // fails, two entitlements come back.
        val usedResult = webOrders.mapNotNull {
            val result = useOrder(it.orderId)
            result?.takeIf { r -> r.isSuccess }?.data
        }
        // webOrderSync runs only after every use call. onUnusedOrder then gets the same full list
        // that onSyncState got, including orders whose use call failed.
        webOrderSync.invoke()
        onUnusedOrder.invoke(webOrders)
        return usedResult
    }

    private suspend fun queryUnusedOrders(count: Int): List<WebOrder>? {
        val userEmail = userEmail() ?: return null.also {
            logger?.logDebug {
                "no user email, exit"
            }
        }
        val response = runCatching {
            val url = "v1/cli/atlantis/$env/orderInfo/get"
            val payload = JSONObject().apply {
                put("user_email", userEmail)
                put("app_name", "ins3")
            }.toString()
            val okResponse = post(path = url, body = payload)
            if (!okResponse.isSuccessful) {
                throw IllegalStateException("queryOrders response failed(${okResponse.code}, ${okResponse.message})")
            }
            val content = okResponse.body?.string()
                ?: throw IllegalStateException("Empty response content")
            gson.fromJson(content, WebOrderResponse::class.java)
        }.onFailure {
            logger?.logError(it) { "queryOrders failed" }
        }.getOrNull()
        // Keeps only paid orders and takes the first count of them in server order. For example,
        // five orders with three paid and count 2 give the first two paid orders. A list that is
        // empty after filtering, including when count is 0, becomes null. A negative count makes
        // take throw outside runCatching, so that exception reaches the caller.
        return response?.data?.filter {
            it.isPaid
        }?.take(count)?.takeIf { it.isNotEmpty() }
    }

    fun userEmail(): String? {
        val userEmail = userEmailProvider?.invoke()
        // An empty string counts the same as no user, so callers never see "".
        if (userEmail.isNullOrEmpty()) {
            return null
        }
        return userEmail
    }

    /**
     * Signs the request and posts the JSON body.
     *
     * @param path request path
     */
    @Throws(IOException::class)
    fun post(path: String, body: String): Response {
        val signer = signerProvider?.invoke()!!
        // The same body string is given to the signer and later sent, so the payload that is
        // signed matches the bytes on the wire.
        val request = signer.buildSignedRequest(
            path = path,
            queryParams = emptyMap(),
            methodName = HttpMethodName.POST,
            payload = StringInputStream(body),
            contentType = "application/json"
        )
        val builder = Request.Builder().url(request.url)
        // header() replaces any earlier value under the same name, so each signed header appears
        // once.
        request.headers.forEach { k, v ->
            builder.header(k, v)
        }
        // execute blocks the calling thread, and the Response is returned open; callers read it
        // once through body.string().
        return httpClient.newCall(
            builder.post(body.toRequestBody("application/json".toMediaType()))
                .build()
        ).execute()
    }

    suspend fun queryMergedEntitlements(
    ): WebOrderMergeEntitlementResponse? {
        val userEmail = userEmail() ?: return null.also {
            logger?.logDebug {
                "no user email, exit"
            }
        }
        logger?.logDebug {
            "query tight merged web orders"
        }
        // Runs before and outside runCatching, so its exceptions reach the caller; the strings it
        // returns are sent as the user_ids array.
        val types = webOrderStart.invoke()
        return runCatching {
            val url = "v1/cli/atlantis/$env/range/time"
            val payload = JSONObject().apply {
                put("user_email", userEmail)
                put("app_name", "ins3")
                val typeArray = JSONArray()
                types.forEach { typeArray.put(it) }
                put("user_ids", typeArray)
            }.toString()
            val okResponse = post(path = url, body = payload)
            if (!okResponse.isSuccessful) {
                throw IllegalStateException("queryOrders response failed(${okResponse.code}, ${okResponse.message})")
            }
            val content = okResponse.body?.string()
                ?: throw IllegalStateException("Empty response content")
            val response = gson.fromJson(
                content,
                WebOrderMergeEntitlementResponse::class.java
            )
            // The parsed response is passed through ensureUserEmail with the same e-mail used in
            // the request.
            val ensureWebOrderResponse = response.ensureUserEmail(
                userEmail
            )
            ensureWebOrderResponse
        }.onFailure {
            logger?.logError(it) { "queryOrders failed" }
        }.getOrNull()
    }

    /**
     * 消耗指定的订单
     */
    suspend fun useOrder(orderId: String): WebOrderUseResponse? {
        val userEmail = userEmail() ?: return null.also {
            logger?.logDebug {
                "no user email, exit"
            }
        }
        return runCatching {
            // Consumes a single order, identified by order_id together with the e-mail. A non-2xx
            // status or a missing body is thrown inside runCatching and ends as a logged null.
            val url = "v1/cli/atlantis/$env/order/effect"
            val payload = JSONObject().apply {
                put("order_id", orderId)
                put("user_email", userEmail)
                put("app_name", "ins3")
            }.toString()
            val okResponse = post(path = url, body = payload)
            if (!okResponse.isSuccessful) {
                throw IllegalStateException("useOrder response failed(${okResponse.code}, ${okResponse.message})")
            }
            val content = okResponse.body?.string()
                ?: throw IllegalStateException("Empty response content")
            gson.fromJson(content, WebOrderUseResponse::class.java)
        }.onFailure {
            logger?.logError(it) { "useOrders failed" }
        }.getOrNull()
    }

    /** The merged web-shop entitlement window of the signed-in e-mail; null when none. */
    suspend fun fetchMergedEntitlements(): WebOrderMergeEntitlementResponse? = queryMergedEntitlements()

    /** The web-shop account: the signed-in e-mail, null when nobody is signed in. */
    fun getWebOrderUserId(): String? = userEmail()

    /** Same as [getWebOrderUserId]. */
    val orderId: String?
        get() = userEmail()

    /** Uses the paid orders not used yet; same as [useOrders]. */
    suspend fun fetch(
        count: Int,
        onSyncState: (List<WebOrder>) -> Unit,
        onUnusedOrder: (List<WebOrder>) -> Unit,
    ): List<WebOrderEntitlement> = useOrders(count, onSyncState, onUnusedOrder)
}
