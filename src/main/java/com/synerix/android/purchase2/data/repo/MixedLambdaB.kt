/*
 * Bundles five unrelated closures behind one invoke, chosen by caseIndex, with capturedValue cast
 * per branch as in MixedLambdaA.
 */
package com.synerix.android.purchase2.data.repo

import aigc.history.AigcHistoryViewModel
import androidx.lifecycle.ViewModelProvider
import app.anr.AnrMonitor
import batchdownload.BatchDownloadViewModel
import app.batchdownload.UserViewModelFactory
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity
import org.json.JSONObject

class MixedLambdaB(
    private val capturedValue: Any?,
    private val caseIndex: Int,
) : () -> Any? {
    /**
     * Cases 0, 1 and 3 only return log strings, while case 2 acts on the view model.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> ServerReceiptChecker.postParamsLog(capturedValue as JSONObject)
        1 -> "CloudStorage:: startPrint: filePath: ${(capturedValue as AnrMonitor).filePath}"
        2 -> (capturedValue as AigcHistoryViewModel).exitSelectionMode()
        3 -> "ParseViewModel:: handleNotSupportUrl: ${capturedValue as String?}"
        else -> (capturedValue as BatchDownloadActivity).run {

            // ViewModelProvider returns the instance already held in this activity's
            // viewModelStore when one exists, so the factory built from link and source only
            // applies the first time.
            ViewModelProvider(
                viewModelStore,
                UserViewModelFactory(link, source),
                this.defaultViewModelCreationExtras
            )[BatchDownloadViewModel::class]
        }
    }
}
