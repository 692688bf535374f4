/*
 * Posts the purchases to /receipts/history_users on HttpManager's client and reads back the
 * user_ids array. Every failure, whether HTTP or parsing, is logged and folded into false with an
 * empty list.
 */
package app.purchase.account

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.synerix.android.purchase2.data.repo.HttpManager
import com.synerix.android.purchase2.data.repo.withAuthHeader
import com.synerix.android.purchase2.user.HistoryUserOrderInfo
import com.synerix.android.purchase2.user.HistoryUserRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Asks the receipt server which accounts the given past purchases were made under.
 */
class HistoryUserIdsFetcher(
    private val tokenFactory: TokenFactory,
    private val gson: Gson,
) {
    /**
     * first: whether the server answered; second: the account ids it gave (empty on failure).
     */
    suspend fun queryHistoryUserIds(orders: List<HistoryUserOrderInfo>): Pair<Boolean, List<String>> {
        // With no orders, no request is sent and the answer counts as a success.
        if (orders.isEmpty()) {
            return true to emptyList()
        }
        return withContext(Dispatchers.IO) {
            runCatching {
                val body = gson.toJson(HistoryUserRequest(orders))
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val request = Request.Builder()
                    .url(HttpManager.baseUrl + "/receipts/history_users")
                    .post(body)
                    .withAuthHeader(tokenFactory.createToken(orders.first().userId))
                    .build()
                HttpManager.okhttpClient.newCall(request).execute().use { response ->
                    check(response.isSuccessful) { "${response.message}(${response.code})" }
                    // A body that is not a JSON object throws into the same failure path. A
                    // missing user_ids field gives an empty list, still with true.
                    val root = JsonParser.parseString(response.body?.string().orEmpty()).asJsonObject
                    val ids = root.getAsJsonArray("user_ids")?.map { it.asString }.orEmpty()
                    // Empty ids are dropped and duplicates removed, keeping the first occurrence:
                    // ["a", "", "a", "b"] gives ["a", "b"].
                    true to ids.filter { it.isNotEmpty() }.distinct()
                }
            }.getOrElse {
                AppLogger.e(it) { "queryHistoryUserIds failed" }
                false to emptyList()
            }
        }
    }
}
