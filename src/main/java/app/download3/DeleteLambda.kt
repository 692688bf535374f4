/*
 * Deletes a batch of download tasks. It gathers each task's source and link records and, when
 * deleteFiles is set, removes their downloaded files from storage. It then passes the collected
 * sources, links and tasks to one database transaction, after all file removal has run.
 */
package app.download3

import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloads.db.LinkInfo
import app.download4.DownloadTask
import media.files.FileUtils

internal class DeleteLambda(val taskList: ArrayList<DownloadTask>, val deleteFiles: Boolean) {
    suspend operator fun invoke(): Unit = run {
        val deleteSourceList = arrayListOf<String>()
        val linkList = arrayListOf<LinkInfo>()
        for (task in taskList) {
            deleteSourceList.add(task.mediaInfo.source)
            // A task held without links falls back to a lookup by source, so its link records and
            // files are still covered.
            val linkInfoList = task.linkInfoList.ifEmpty { DownloadManager.linkInfoDao.getBySource(task.mediaInfo.source) }
            if (linkInfoList.isNotEmpty()) {
                linkList.addAll(linkInfoList)
                if (deleteFiles) {
                    for (linkInfo in linkInfoList) {
                        FileUtils.deleteFile(AppContextHolder.instance, linkInfo.localFilePath)
                    }
                }
            }
        }
        DownloadManager.database.runInTransaction(
            DeleteTasksRunnable(deleteSourceList, linkList, taskList)
        )
    }
}
