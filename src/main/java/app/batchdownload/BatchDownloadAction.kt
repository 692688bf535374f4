/*
 * Handed over as a no-argument function; invoking it starts the download and then the animation,
 * in that order.
 */
package app.batchdownload

import android.content.Context
import batchdownload.BatchDownloadViewModel

/**
 * Runs once the storage permission is there: downloads the selected items, then lets [callback]
 * start the fly-to-history animation.
 */
class BatchDownloadAction(
    private val viewModel: BatchDownloadViewModel,
    @Suppress("unused") private val context: Context,
    private val callback: () -> Any?
) : () -> Unit {
    override fun invoke() {
        viewModel.downloadSelected()
        // Called after downloadSelected returns; its return value is dropped.
        callback()
    }
}
