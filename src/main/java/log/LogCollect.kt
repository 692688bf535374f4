/*
 * Decides whether this device must upload its logs, and is triggered from remote config updates
 * through LogCollectCollector. It reads a forced-upload id list from config and matches it against
 * the user, custom, advertising and Android ids. When one id matches and log collection is
 * enabled, it schedules an upload with LogUploaderImpl as the job.
 */
package log

import app.log.collect.UploadLogScheduler
import com.android.now.appcontext.AppContextHolder
import config.AppConfigHolder
import app.core.RecordListLoader
import logging.AppLogger
import supplier.SupplierUtils
import app.unique.UniqueIdHelper

object LogCollect {

    /** Set once the log-collection tree is planted and its lifecycle observer added. */
    @Volatile
    var initialized = false

    // Uploads logs when one of this device's ids is in the force-upload list
    fun collectLogs() {
        // A null list means no upload is forced, so nothing else runs.
        val ids = AppConfigHolder.shared.forceUploadLog()
        if (ids != null) {
            AppLogger.tag("LogCollect")
            AppLogger.debug(LogDeferredAction(ids, 0))
            if (ids.contains(UniqueIdHelper.resolveUserId()) || ids.contains(SupplierUtils.getString("app_custom_user_id"))
                || ids.contains(UniqueIdHelper.advertId) || ids.contains(UniqueIdHelper.androidID)
            ) {
                if (AppConfigHolder.shared.needLogCollect()) {
                    // The job is installed only when none is set, so repeated config updates reuse
                    // one LogUploaderImpl.
                    if (UploadLogScheduler.uploadJob == null) {
                        UploadLogScheduler.uploadJob = LogUploaderImpl()
                    }
                    UploadLogScheduler.uploadLogs(
                        AppContextHolder.getContext(),
                        UniqueIdHelper.resolveUserId(),
                        true
                    )
                    AppLogger.tag("LogCollect")
                    AppLogger.debug(LogAction(0))
                }
                AppLogger.tag("LogCollect")
                AppLogger.debug(RecordListLoader(1))
                return
            }
        }
    }
}
