/*
 * Submits a Play purchase token to the server's /receipts endpoint and turns the reply into a
 * ReceiptCheckResult. check assembles a JSON body from the SKU details, the install time read once
 * at construction, the referrer and advertising-ID values from createBuildInParams and any extra
 * parameters from PurchaseAgent.config.apiClient. It then posts that body with an auth header
 * built for the account. Each outcome, whether an exception, a non-2xx status, a parse failure or
 * success, is reported to the optional eventTracker, and only a response with a success status
 * yields a non-null result.
 */
package com.synerix.android.purchase2.data.repo

import adid.AndroidAdIdClient
import android.os.Build
import app.core2.AppDependencies
import app.purchase.PurchaseAgent
import app.purchase.account.TokenFactory
import app.purchase.report.PurchaseEventSink
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.purchase2.data.entity.product.SkuDetailsWrapper
import com.synerix.android.purchase2.data.entity.receipt.ReceiptCheckResult
import com.synerix.android.purchase2.data.entity.receipt.ReceiptData
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * 服务端订阅回执校验：将 purchaseToken 及相关参数提交到服务端 /receipts，
 * 以服务端返回的 [ReceiptData] 为准。
 */
class ServerReceiptChecker(
    private val tokenFactory: TokenFactory,
    private val gson: Gson,
    private val eventTracker: PurchaseEventSink? = null,
) {

    /**
     * Read once when the checker is built; any failure getting the context or package info falls
     * back to -1L instead of propagating.
     */
    private val installTimestamp: Long = runCatching {
        val ctx = AppContextHolder.getContext()
        val packageInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
        packageInfo.firstInstallTime
    }.getOrNull() ?: -1L
    // 调试日志文案
    companion object {
        private fun startBuildInParamsLog() = "Start createBuildInParams:"

        /**
         * Public because MixedLambdaA and MixedLambdaB build the same log text through it.
         */
        fun utmInfoMapLog(utmInfoMap: Map<String, String>?) =
            "createBuildInParams: utmInfoMap=$utmInfoMap"
        fun postParamsLog(paramJson: JSONObject) =
            "Start call receipts, post params=$paramJson"

        private fun handleErrorLog() = "Handle receipt data error"
        // HTTP 响应失败时的日志，包含响应消息和状态码
        fun checkFailureMessage(response: Response) = "ServerReceiptChecker check response is not success: ${response.message}(${response.code})"
        // 请求抛出异常时的日志
        fun checkFailedLog() = "ServerReceiptChecker check failed"
    }

    /**
     * 构造发往服务端 /receipts 的公共参数。
     *
     * - [advertising_id] / [adid]：广告 ID。
     * - [aie]：未限制广告追踪时为 true。
     * - [app_store]：固定为 "GooglePlay"。
     * - [os]：系统版本（Build.VERSION.RELEASE）。
     * - [gclid] / [utm_campaign]：来自 install referrer 参数，取不到时为空串。
     */
    private suspend fun createBuildInParams(): Map<String, Any> {
        AppDependencies.getLogger()?.logDebug { startBuildInParamsLog() }
        // 读取 install referrer 参数，3 秒内未返回则为 null
        val utmInfoMap = withTimeoutOrNull(3000) {
            PurchaseAgent.dependencyProvider.get().installReferrerMgr
                .getReferrerKeyValues()?.toMap()
        }
        AppDependencies.getLogger()?.logDebug {
            utmInfoMapLog(utmInfoMap)
        }
        // When the referrer lookup timed out or gave no map, gclid and utm_campaign are both
        // posted as empty strings, so the keys are always present.
        val gclid = utmInfoMap?.get("gclid") ?: ""
        val adIdClient = AndroidAdIdClient()
        // 同步获取广告 ID 信息
        val advertisingInfo = runBlocking { adIdClient.fetchCatching() }
        // advertising_id and adid carry the same value, and aie is the negation of
        // isLimitAdTracking, e.g. limited tracking true gives aie false.
        return mapOf(
            "advertising_id" to advertisingInfo.advertisingId,
            "aie" to !advertisingInfo.isLimitAdTracking,
            "adid" to advertisingInfo.advertisingId,
            "app_store" to "GooglePlay",
            "os" to Build.VERSION.RELEASE,
            "gclid" to gclid,
            "utm_campaign" to utmInfoMap?.get("utm_campaign").orEmpty(),
        )
    }

    /**
     * Returns null on an exception or a non-success status, otherwise ReceiptCheckResult(true,
     * data). execute() runs synchronously, so the calling thread blocks for the request.
     */
    suspend fun check(
        purchaseToken: String,
        accountId:String,
        skuDetailsWrapper: SkuDetailsWrapper,
        restore: Boolean,
        from: String,
    ): ReceiptCheckResult? {
        val skuDetails = skuDetailsWrapper.skuDetails

        val postParams = JSONObject().let {
            it.put("fetch_token", purchaseToken)
            it.put("is_restore", restore)

            it.put("product_id", skuDetails.sku)
            // Sent in micros as the SKU provides it, e.g. a 1.99 price is posted as 1990000.
            it.put("price", skuDetails.priceAmountMicros)
            it.put("currency", skuDetails.priceCurrencyCode)
            it.put("product_type", skuDetails.type)

            it.put("payment_mode", -1)
            // app 首次安装时间戳，取不到时为 -1
            it.put("install_timestamp", installTimestamp)

            // 全局公共参数（createBuildInParams）
            for ((k, v) in createBuildInParams()) {
                // JSONObject.put replaces an existing key, so these values override same-named
                // fields above and apiClient values below override both; e.g. an apiClient entry
                // for os replaces Build.VERSION.RELEASE.
                it.put(k, v)
            }

            // 配置中可选注入的额外参数
            PurchaseAgent.config.apiClient?.let { paramsProvider ->
                for ((k, v) in paramsProvider.invoke()) {
                    it.put(k, v)
                }
            }

            it
        }

        val postBody = postParams.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        AppDependencies.getLogger()?.logDebug {
            postParamsLog(postParams)
        }

        val authUrlBuilder = HttpManager.baseUrl + "/receipts"
        val authRequestBuilder = Request.Builder()
            .url(authUrlBuilder)
            .post(postBody)
            .withAuthHeader(tokenFactory.createToken(accountId))

        // 发起校验请求前上报事件
        eventTracker?.logPurchaseSuccess(mapOf(
            "token" to purchaseToken,
            "is_restore" to restore.toString(),
            "product_id" to skuDetails.sku,
            "price" to skuDetails.priceAmountMicros.toString(),
            "currency" to skuDetails.priceCurrencyCode,
            "product_type" to skuDetails.type,
            "from" to from,
            "restore" to restore.toString(),
        ))

        // Any Throwable is logged and reported as failed by exception with at most 100 characters
        // of its message, where a null message is sent as the text null, and the response becomes
        // null.
        val deferredResult = try {
            HttpManager.okhttpClient.newCall(authRequestBuilder.build()).execute()
        } catch (e: Throwable) {
            AppDependencies.getLogger()?.logException(e) { checkFailedLog() }
            eventTracker?.logRestoreSuccess(mapOf(
                "token" to purchaseToken,
                "product_id" to skuDetails.sku,
                "status" to "failed by exception",
                "message" to e.message?.take(100).toString(),
            ))
            null
        }

        // A null response skips this block, so result stays null.
        val result = deferredResult?.let { response ->
            if (!response.isSuccessful) {
                AppDependencies.getLogger()?.logDebug {
                    checkFailureMessage(response)
                }
                eventTracker?.logRestoreSuccess(mapOf(
                    "token" to purchaseToken,
                    "product_id" to skuDetails.sku,
                    "status" to "failed by server",
                    "code" to response.code.toString(),
                    "message" to response.message.take(100),
                ))
                // Non-2xx codes such as 401 or 500 end the let with null, so check returns null.
                return@let null
            }

            val receiptData: ReceiptData? = try {
                // 接收结果字段
                val responseStr = response.body?.string()
                // Gson returns null for a null body, so receiptData can be null without an
                // exception.
                gson.fromJson(responseStr, ReceiptData::class.java)
            } catch (e: Throwable) {
                AppDependencies.getLogger()?.logException(e) { handleErrorLog() }
                eventTracker?.logRestoreSuccess(mapOf(
                    "token" to purchaseToken,
                    "product_id" to skuDetails.sku,
                    "status" to "failed by gson transform",
                    "message" to response.message.take(100),
                ))
                null
            }

            // Reported even when parsing failed, in which case is_valid and entitlements are sent
            // as the text null.
            eventTracker?.logRestoreSuccess(mapOf(
                "token" to purchaseToken,
                "product_id" to skuDetails.sku,
                "status" to "success",
                "is_valid" to receiptData?.is_valid.toString(),
                "entitlements" to receiptData?.entitlements.toString().take(100),
            ))
            // The true flag is set for every response that passed isSuccessful, whatever
            // receiptData holds.
            ReceiptCheckResult(true, receiptData)
        }

        return result
    }
}
