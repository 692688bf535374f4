/*
 * Upload-log callback for the feedback screen that ignores its three string arguments. When the
 * app config asks for log collection, it schedules a log upload for the resolved user and records
 * an analytics entry.
 */
package app.feedback

import app.log.collect.UploadLogScheduler
import app.unique.UniqueIdHelper
import com.android.now.appcontext.AppContextHolder
import config.AppConfigHolder
import log.LogCollectMessage
import log.LogUploaderImpl
import logging.AppLogger

class LogCollectAction : (String, String, String) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String) {
        if (AppConfigHolder.getInstance().needLogCollect()) {
            // Creates the uploader once, then reuses the existing job on later calls.
            if (UploadLogScheduler.uploadJob == null) {
                UploadLogScheduler.uploadJob = LogUploaderImpl()
            }
            val context = AppContextHolder.Companion.getContext()
            val userId = UniqueIdHelper.resolveUserId()
            UploadLogScheduler.uploadLogs(context, userId, true)
            AppLogger.AnalyticsLogger.info("LogCollect")
            AppLogger.AnalyticsLogger.log(
                LogCollectMessage(0)
            )
        }
    }
}
