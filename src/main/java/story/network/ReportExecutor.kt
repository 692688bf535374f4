/*
 * Holds one single-thread pool, so work submitted to it runs one task at a time.
 */
package story.network

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object ReportExecutor {

    val executor: ExecutorService = Executors.newFixedThreadPool(1)
}
