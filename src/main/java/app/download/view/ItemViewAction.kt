/*
 * Wraps the holder's startDownload as a no-argument callback, using the task and view fixed at
 * construction.
 */
package app.download.view

import android.view.View
import app.download4.DownloadTask

internal class ItemViewAction(
    private val view: View,
    private val actionHandler: TaskGridViewHolder,
    private val item: DownloadTask
) : () -> Unit {
    override fun invoke() {
        actionHandler.startDownload(item, view)
    }
}
