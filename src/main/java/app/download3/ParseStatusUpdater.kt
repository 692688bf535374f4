/*
 * Marks the parse record for a task's source as parse-succeeded with a fresh timestamp. The record
 * is read from downloadStore and written back through upsertAll, but only when it exists and is
 * not already marked as success.
 */
package app.download3

import app.download4.DownloadTask
import app.download3.DownloadManager.downloadStore

/**
 * 解析状态更新器
 */
internal class ParseStatusUpdater(private val task: DownloadTask) {
    suspend fun update() {
        val source = task.mediaInfo.source
        val dao = downloadStore.value
        val parseInfo = dao.findBySourceLink(source)
        if (parseInfo != null && parseInfo.parseStatus != ParseState.PARSE_SUCCESS.position) {
            val updatedParseInfo = parseInfo.copy(
                parseStatus = ParseState.PARSE_SUCCESS.position,
                timestamp = System.currentTimeMillis()
            )
            val dao2 = downloadStore.value
            dao2.upsertAll(arrayOf(updatedParseInfo))
        }
    }
}
