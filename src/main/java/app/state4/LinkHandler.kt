/*
 * Acts on a link lookup result: a null or empty url marks the download as failed.
 */
package app.state4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import linktask.LinkWorker
import logging.AppLogger
import app.status.DownloadStatus

class LinkHandler(private val link: String) : Function2<Boolean, String?, Unit> {
    override fun invoke(isCanceled: Boolean, url: String?) {
        // Only the url decides failure here; isCanceled just passes through to the check.
        if (url.isNullOrEmpty()) {
            AdStateHolder.setState(DownloadStatus.FAIL)
            return
        }
        AppLogger.logger.log { "invoke: checking link" }
        val callback = SuccessResultCallback()
        AppLogger.logger.log { "check: launching on executor" }
        // A fresh scope on the worker's executor runs the check.
        CoroutineScope(LinkWorker.executor.asCoroutineDispatcher()).launch {
            LinkWorker.check(link, isCanceled, url, callback)
        }
    }
}
