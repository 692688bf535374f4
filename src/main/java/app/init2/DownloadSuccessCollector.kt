/*
 * Counts successful downloads each time a non-null task is emitted. It keeps two counters, each
 * stored in the user session and in preferences, and it logs one-time milestones on the first and
 * second success.
 */
package app.init2

import app.core.PendingTasks
import app.core.PrefsHelper2
import app.download4.DownloadTask
import app.session.UserSession
import kotlinx.coroutines.flow.FlowCollector

object DownloadSuccessCollector : FlowCollector<DownloadTask?> {
    override suspend fun emit(value: DownloadTask?) {
        // Null emissions are ignored and no counter changes.
        if (null == value) {
            return
        }
        val userSession = UserSession.get()
        // The first counter starts from the session's current count, so 3 becomes 4.
        val downloadSuccessTimes = userSession.currentSuccessCount() + 1
        val context = userSession.context
        userSession.successCount.value = downloadSuccessTimes
        val key = "download_success_times"
        PrefsHelper2.putInt2(
            context,
            downloadSuccessTimes,
            key
        )
        // The second counter starts from the stored preference, not from the session, so the two
        // counters can drift apart.
        val downloadSuccessTimesNew = PrefsHelper2.getInt3(
            context,
            "download_success_times_new"
        ) + 1
        userSession.successCountNew.value = downloadSuccessTimesNew
        val key2 = "download_success_times_new"
        PrefsHelper2.putInt2(
            context,
            downloadSuccessTimesNew,
            key2
        )
        // This is checked after the update above. A count of 1 logs DOWNLOAD_ONE, a count of 2
        // logs DOWNLOAD_TWO, and any other count logs nothing.
        when (UserSession.get().currentSuccessCount()) {
            1 -> PendingTasks.logOnce(
                "DOWNLOAD_ONE",
                "download_success_one"
            )

            2 -> {
                PendingTasks.logOnce(
                    "DOWNLOAD_TWO",
                    "download_success_two"
                )
            }
        }
    }
}
