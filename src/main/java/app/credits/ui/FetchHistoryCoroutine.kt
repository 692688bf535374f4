/*
 * Posts the pending account codes, each encrypted, to the record list endpoint, decodes the reply
 * and publishes it to the view model grouped by local day. It runs on whatever dispatcher the
 * caller gives; CreditsHistoryViewModel calls it on IO. An HTTP failure, an unparsable body or a
 * non-200 body code each return early and leave historyState unchanged. Exceptions from the call
 * itself propagate to the caller.
 */
package app.credits.ui

import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsHistoryResponse
import app.aigc.AigcApiLogger
import app.aigc.AigcRequestFactory
import app.aigc.cache.AigcConfig
import app.aigc.EdgesLogMessage
import app.aigc2.AesHelper
import app.download.AppUtil
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import java.time.Instant
import java.time.ZoneId

object FetchHistoryCoroutine {
    suspend fun run(scope: CoroutineScope, viewModel: CreditsHistoryViewModel) {
        val gsonLazy = viewModel.gsonLazy
        val tag = "\u70b9\u6570\u5386\u53f2"

        val pendingCodes = AigcUserAssetsSync.loadPendingCodes()
        // Each code is encrypted on its own, keeping the order of pendingCodes.
        val encryptedAccountIds = pendingCodes.map { AesHelper.encrypt(it) }
        val jsonBody = gsonLazy.value.toJson(
            AigcUserAssetsSync.UpdatePayload(
                encryptedAccountIds,
                AigcConfig.appName
            )
        )

        val path = "/aibase-prod/v1/base/pvgbnf/user/ai/record/list"
        val urlParams = "accountIds=${pendingCodes}, app_name=${AigcConfig.appName}"
        AigcApiLogger.logRequest(tag, path, urlParams, false)
        val request = AigcRequestFactory.buildPostRequest(path, jsonBody, emptyMap())
        val response = AppUtil.getOkHttpClient().newCall(request).execute()

        if (!response.isSuccessful) {
            AigcApiLogger.logError(tag, "HTTP ${response.code}")
            return
        }

        val responseBody = response.body?.string().orEmpty()
        AigcApiLogger.logResponse(tag, responseBody, false)

        // A parse failure or a null result ends the fetch without logging.
        val decoded = runCatching {
            gsonLazy.value.fromJson(responseBody, CreditsHistoryResponse::class.java)
        }.getOrNull() ?: return

        if (decoded.code != 200) {
            AppLogger.tag("AigcAPI")
            AppLogger.error(EdgesLogMessage(tag, "code=${decoded.code} msg=${decoded.msg}", 0))
            return
        }

        val zoneId = ZoneId.systemDefault()
        // Zero-point records are dropped. createdAt is in seconds, so 90 becomes 90,000 ms before
        // it is turned into a date in the device's zone.
        val grouped = decoded.items.filter { it.points != 0 }.groupBy { item ->
            Instant.ofEpochMilli(item.createdAt * 1000L)
                .atZone(zoneId)
                .toLocalDate()
        }
        // Newest day first
        val sortedGrouped =
            grouped.entries.sortedByDescending { it.key }.associateBy({ it.key }, { it.value })

        // associateBy builds a LinkedHashMap, so the descending day order survives.
        // HistoryReportAction casts to that map type when it logs the day count.
        viewModel.historyState.value = sortedGrouped
        AppLogger.tag("CreditsHistory")
        AppLogger.debug(HistoryReportAction(0, decoded, sortedGrouped))

    }
}
