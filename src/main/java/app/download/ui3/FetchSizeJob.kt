/*
 * Looks up a media item's byte size on the IO dispatcher, stores the size and a status on the
 * item, then runs an ActionRunner for it on the main thread.
 */
package app.download.ui3

import app.parse.ActionRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import click.throttle.MainThreadRunner

internal class FetchSizeJob(
    private val item: MediaSelectItem,
    private val url: String,
) {

    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            HeaderSizeFetcher(item, url).fetch()
        }

        val sizeValue = result ?: 0L
        item.size = sizeValue
        // A null result (the request failed) and any size of zero or less, such as -1 for a
        // missing Content-Length, both mark ERROR.
        item.getSizeStatus = if (result == null || sizeValue <= 0L) {
            FetchStatus.ERROR
        } else {
            FetchStatus.SUCCESS
        }

        MainThreadRunner.runOnMainThread(
            { ActionRunner(item, 2).invoke() },
        )
    }
}
