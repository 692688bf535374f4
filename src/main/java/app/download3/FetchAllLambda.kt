/*
 * Rebuilds the in-memory task list from the database. Every media record is paired with the link
 * records of the same source, and each pair is wrapped in a task. DownloadManager.tasks is then
 * replaced with the result and refreshed. After that it logs per-type counts, passes the
 * successful parse records back to the store and starts retries. loggingFlow is set to true on
 * both the success and the failure path, so anything waiting on it is released either way.
 */
package app.download3

import android.os.Bundle
import com.android.now.appcontext.AppContextHolder
import app.download4.DownloadTask
import app.tooltip.TooltipAction
import app.compose.StateValueSupplier
import app.download.EventAgent

class FetchAllLambda {
    suspend operator fun invoke(): Unit = run {
        try {
            val linkDao = DownloadManager.linkInfoDao
            val allLinks = linkDao.getAll()

            val mediaDao = DownloadManager.mediaInfoDao
            val allMedia = mediaDao.getAll()
            val taskList = arrayListOf<DownloadTask>()
            for (mediaInfo in allMedia) {
                // The "single_photo" type is rewritten to "photo" on the loaded record, so later
                // type checks such as the one in TaskHandler.finishTask see "photo".
                if (mediaInfo.type == "single_photo") {
                    mediaInfo.type = "photo"
                }
                // Each media record scans the full link list, so cost grows with the media count
                // times the link count.
                val linkInfos = allLinks.filter {
                    it.source == mediaInfo.source
                }.let {
                    ArrayList(it)
                }
                linkInfos.takeIf {
                    it.isNotEmpty()
                }?.let {
                    DownloadTask(mediaInfo).apply {
                        linkInfoList.addAll(it)
                        updateStatus()
                        DownloadManager.verifyTaskFiles(this)
                        DownloadManager.downloadLogger.log { "fetchAll: task of ${mediaInfo.source} with ${it.size} links" }
                    }
                }?.also {
                    taskList.add(it)
                } ?: DownloadManager.downloadLogger.log(TooltipAction(mediaInfo, 5))
            }
            // Clearing before refilling replaces earlier tasks instead of merging, so calling this
            // again leaves no duplicates.
            DownloadManager.tasks.clear()
            DownloadManager.tasks.addAll(taskList)
            DownloadManager.refreshTaskList()
            // log
            taskList.groupBy {
                it.mediaInfo.type
            }.takeIf {
                it.isNotEmpty()
            }?.let {
                val bundle = Bundle()
                // Example: two videos and one photo give a bundle with video="2" and photo="1".
                for ((k, v) in it) {
                    bundle.putString(k, v.size.toString())
                }
                EventAgent.logEvent("user_download_list_count", bundle)
            }
            DownloadManager.downloadLogger.log(StateValueSupplier(taskList, 2))
            val parseDao = DownloadManager.downloadStore.value
            val parseTaskList = parseDao.getAll()
            // Only records whose parse status equals PARSE_SUCCESS go back to insertAll; the rest
            // are only logged below.
            val parsedList = parseTaskList.filter {
                it.parseStatus == ParseState.PARSE_SUCCESS.position
            }
            DownloadManager.downloadStore.value.insertAll(ArrayList(parsedList.map {
                it
            }))
            DownloadManager.downloadLogger.log { "fetchAll: HistoryParseList -> complete list: " + parseTaskList.filter { it.parseStatus != ParseState.PARSE_SUCCESS.position } }
            with(AppContextHolder.instance) {
                DownloadManager.retryTasks(taskList)
            }
            DownloadManager.loggingFlow.value = true
        } catch (e: Throwable) {
            DownloadManager.loggingFlow.value = true
            e.printStackTrace()
        }
    }
}
