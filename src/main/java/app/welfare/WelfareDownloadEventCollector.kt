/*
 * Counts direct-source downloads toward the no-ads reward. Each download-start status from a
 * direct source waits one second. Then, unless a claim time exists or the user has an entitlement,
 * it increments the stored download count, stamps the current time and logs the new count.
 */
package app.welfare

import app.download4.TaskSource
import app.ui.dialogs.ParseState
import app.ui.dialogs.ParseStatusData
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNoAdsState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import purchase.hasAnyEntitlement
import welfare.WelfareManager
import kotlinx.coroutines.flow.first
import logging.AppLogger

object WelfareDownloadEventCollector : FlowCollector<ParseStatusData> {
    override suspend fun emit(value: ParseStatusData) {
        handleDownloadEvent(value)
    }

    private suspend fun handleDownloadEvent(data: ParseStatusData) {
        if (data.status != ParseState.DOWNLOAD_START) return
        if (!TaskSource.isDirectSource(data.from)) return

        delay(1000L)

        // This check runs after the delay, so a claim or purchase made during that second stops
        // the count.
        if (WelfareManager.hasLastClaimTime() || hasAnyEntitlement()) return
        val state: WelfareNoAdsState = WelfareManager.welfareRepository.noAdsStateFlow().first()
        val newState = state.copy(state.downloadTimes + 1, System.currentTimeMillis())
        WelfareNoAdsState.lifecycleDownloadTimes++
        WelfareManager.welfareRepository.updateNoAdsState(
            newState
        )
        val logger = AppLogger.logger
        logger.tag("welfare_tag")
        logger.log {
            "Download count updated: ${newState.downloadTimes}."
        }
    }
}
