/*
 * Packs five small closures into one callable class: caseIndex picks the branch and capturedValue
 * is cast to the type that branch expects, so passing a value of the wrong type makes the cast
 * throw when invoke runs.
 */
package com.synerix.android.purchase2.data.repo

import aigc.history.AigcHistoryViewModel
import app.analytics.Analytics
import app.batchdownload.DownloadSource
import app.dialog.RingtoneItem
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity

class MixedLambdaA(
    private val capturedValue: Any?,
    private val caseIndex: Int,
) : () -> Any? {
    /**
     * Any caseIndex other than 0 to 3, including negative values, reaches the
     * BatchDownloadActivity branch.
     */
    override fun invoke(): Any? = when (caseIndex) {
            0 -> (capturedValue as Map<String, String>?).let { utmInfoMap ->
                ServerReceiptChecker.utmInfoMapLog(utmInfoMap)
            }
            // Only builds a log string from the item's package; nothing else is done with the
            // item.
            1 -> (capturedValue as RingtoneItem).let { item ->

                        "onClick: launchInstagram source: ${item.ringtone.source.`package`}"
            }
            2-> (capturedValue as AigcHistoryViewModel).let { viewModel ->
                Analytics.logEvent("ai_history_delete_click", null)
                // The analytics event is sent first, then selection mode turns on with an empty
                // selection, so deleting starts with nothing chosen.
                viewModel._isSelectionMode.value = true
                viewModel._selectedIds.value = emptySet()
            }
            3->(capturedValue as String?).let { username ->
                "judgeParseLink: username: $username"
            }
            else->(capturedValue as BatchDownloadActivity).let { activity ->
                // 从 intent 的 extra_from 解析下载来源，未知值回退为 UNKNOWN
                val statusStr=activity.intent?.getStringExtra("extra_from")
                    ?: DownloadSource.UNKNOWN.value
                DownloadSource.entries.find { it.value == statusStr } ?: DownloadSource.UNKNOWN
            }
        }
}
