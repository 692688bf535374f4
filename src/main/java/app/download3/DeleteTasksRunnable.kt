/*
 * Deletes stored media records by source and link records in batches of 900, then passes the
 * completed tasks to removeTasks; run always does these three steps in this order.
 */
package app.download3

import app.download4.DownloadTask
import com.synerix.android.downloads.db.LinkInfo
import app.download3.DownloadManager.linkInfoDao
import app.download3.DownloadManager.mediaInfoDao
import app.download3.DownloadManager.removeTasks

internal class DeleteTasksRunnable(
    private val linkInfoListCheck: List<String>,
    private val linkInfoList: ArrayList<LinkInfo>,
    private val completed: ArrayList<DownloadTask>
) : Runnable {

    override fun run() {
        if (linkInfoListCheck.isNotEmpty()) {
            // Chunking caps each delete call at 900 items; for example, 2000 sources become calls
            // of 900, 900 and 200.
            linkInfoListCheck.chunked(900).forEach {
                mediaInfoDao.deleteBySources(it)
            }
        }
        if (linkInfoList.isNotEmpty()) {
            linkInfoList.chunked(900).forEach {
                linkInfoDao.delete(it)
            }
        }
        removeTasks(completed)
    }
}
