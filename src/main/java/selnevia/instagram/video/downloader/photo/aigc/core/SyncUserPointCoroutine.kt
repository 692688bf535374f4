/*
 * Fetches the user's point balance with one blocking POST that carries the configured app name,
 * then parses the body with the shared Gson from AigcUserAssetsSync. On code 200 it adds up each
 * item's points into a credit total. The items replace the shared pending list, and the total is
 * pushed to creditsFlow and handed to updateCreditsAsync. HTTP failures, unparsable bodies and
 * non-200 codes end the call without touching that shared state, and any thrown error is caught
 * and logged rather than propagated.
 */
package selnevia.instagram.video.downloader.photo.aigc.core

import app.aigc.cache.getLogger
import app.aigc.AigcApiLogger
import app.aigc.AigcRequestFactory
import app.aigc.EdgesLogMessage
import app.aigc.EventLogMessage
import app.aigc.cache.AigcConfig
import app.download.AppUtil
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

/**
 * 同步用户积分
 */
internal suspend fun CoroutineScope.syncUserPoint(apiName: String, accountIds: Set<String>, host: String) {
    try {
        // 使用配置的 app_name
        val appName = AigcConfig.getAppName()
        AigcApiLogger.logRequest(apiName, "/aibase-prod/v1/base/pvgbnf/info/dod/get", "accountIds=$accountIds, app_name=$appName", true)

        val request = AigcRequestFactory.buildPostRequest(
            "/aibase-prod/v1/base/pvgbnf/info/dod/get",
            host,
            mapOf("app_name" to AigcConfig.getAppName())
        )

        // execute() is synchronous, so it runs on whatever thread the caller's scope provides.
        val response = AppUtil.getOkHttpClient().newCall(request).execute()
        if (!response.isSuccessful) {
            AigcApiLogger.logError(apiName, "HTTP ${response.code}")
            return
        }

        // A missing body becomes an empty string, which Gson parses to null, so the function
        // returns below.
        val responseBody = response.body?.string() ?: ""
        AigcApiLogger.logResponse(apiName, responseBody, false)

        // 解析响应
        val parseResult = runCatching {
            AigcUserAssetsSync.getGson().fromJson(responseBody, AigcUserAssetsSync.ApiUpdateResponse::class.java)
        }
        val parseError = parseResult.exceptionOrNull()
        // 6: error priority
        if (parseError != null && AigcConfig.getLogger().isLoggable(6)) {
            var logMessage: String? = null
            for (tree in AppLogger.trees) {
                // The message is set once, at the first tree that accepts priority 6, and is
                // reused for the trees after it.
                if (logMessage == null && tree.isLoggable(6)) {
                    logMessage = "[Assets] parseResponse failed"
                }
                tree.log(6, parseError, logMessage)
            }
        }
        // This returns silently both when parsing threw and when Gson produced null.
        val responseData = parseResult.getOrNull()
            ?: return

        if (responseData.code == 200) {
            // Items with null points count as zero; e.g. points 10, null and 5 give 15 credits.
            val updateItems = responseData.getUpdateItems()
            AigcApiLogger.logResponse(apiName, "data_win(解密)=${updateItems}", true)
            // 从 updateItems 中累加提取 points 到 credits
            val newCredits = updateItems.sumOf { it.points ?: 0 }

            // Clearing first leaves only this response's items in the list instead of an
            // accumulation.
            AigcUserAssetsSync.pendingUpdateItems.clear()
            AigcUserAssetsSync.pendingUpdateItems.addAll(updateItems)

            // The flow is set before the async update, so observers see the new total at once.
            AigcUserAssetsSync.creditsFlow.value = newCredits
            AigcUserAssetsSync.updateCreditsAsync(newCredits)
            AigcConfig.getLogger().debug { "[Assets] get points success, credits: $newCredits" }
        } else {
            val message = "code=${responseData.code}"
            AppLogger.tag("")
            AppLogger.error(EventLogMessage(apiName, message, 0))
        }
    } catch (e: Throwable) {
        // Any Throwable, whether network or parse, is logged with an empty-string fallback message
        // and not rethrown.
        val errorMessage = e.message ?: ""
        AppLogger.tag("")
        AppLogger.error(e, EdgesLogMessage(apiName, errorMessage, 0))
    }
}
