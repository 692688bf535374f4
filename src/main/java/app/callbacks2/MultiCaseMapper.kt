/*
 * A one-argument mapper. Mode 1 pulls a csrf token out of an HTML string and returns null when
 * there is none or on an exception. Mode 0 and every other mode reset a MediaItem to a
 * missing-file state.
 */
package app.callbacks2

import app.batchdownload.MediaItem
import app.download3.DownloadStatus
import java.util.regex.Pattern
import androidx.sqlite.SQLiteConnection

class MultiCaseMapper(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {

            1 -> {
                val html = p1 as String
                return try {
                    // Captures the shortest text between "csrf_token":" and a following "}, so
                    // {"csrf_token":"abc"} yields abc.
                    val matcher = Pattern.compile("\\\"csrf_token\\\":\\\"(.*?)\\\"\\}").matcher(html)
                    // The pattern has one group, so find alone decides the result.
                    if (matcher.find() && matcher.groupCount() >= 1) {
                        matcher.group(1)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }


            else -> {
                val item = p1 as MediaItem
                // The copy clears progress, selection and the task, so the item no longer shows as
                // downloading or chosen.
                return item.copy(
                    downloadStatus = DownloadStatus.FILE_MISS,
                    downloadProgress = 0,
                    isSelected = false,
                    taskVO = null
                )
            }
        }
    }
}
