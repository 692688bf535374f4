/*
 * Gives LinkHandler a report thread and a report call built on the story network classes.
 */
package linktask

import app.state4.SuccessResultCallback
import story.network.ReportExecutor
import story.network.StoryReportTask
import java.util.concurrent.ExecutorService

/**
 * Reports a story-helper parse result to the backend: LinkHandler runs [check] on [executor], the
 * single report thread, and the callback hears whether the backend accepted the report.
 */
object LinkWorker {

    val executor: ExecutorService
        get() = ReportExecutor.executor

    fun check(link: String, success: Boolean, content: String, callback: SuccessResultCallback) {
        // run is called directly, so the report runs on the calling thread; callers who want it
        // off that thread submit check to executor.
        StoryReportTask(link, success, content, callback).run()
    }
}
