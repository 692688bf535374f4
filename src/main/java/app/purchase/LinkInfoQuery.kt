/*
 * Runs one of two unrelated jobs picked by kind. With kind 0 it reads every link_info row whose
 * source matches value as a String, and returns them as LinkInfo objects. With any other kind it
 * treats value as an ad controller and the argument as a loaded ad, stores it and announces
 * success. The single invoke takes Any? so both jobs fit one function type. Each branch casts its
 * inputs and throws ClassCastException when kind and arguments disagree.
 */
package app.purchase

import ad.core.Ad
import ad.core.AdController
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.synerix.android.downloads.db.LinkInfo
import ads.data.AdState

/**
 * Kind 0 fetches link info rows by source; any other kind records a loaded ad on its controller.
 */
internal class LinkInfoQuery(
    private val value: Any,
    private val kind: Int,
) : (Any?) -> Any {

    /**
     * Returns an ArrayList<LinkInfo> for kind 0 and Unit otherwise, so callers must cast the
     * result to match the kind they passed.
     */
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                val connection = p1 as SQLiteConnection
                val source = value as String
                val statement = connection.prepare("SELECT * from link_info WHERE source=?")
                val resultList = ArrayList<LinkInfo>()
                try {
                    statement.bindText(1, source)
                    // Column indices are resolved once by name before stepping, so the loop does
                    // not depend on the table's column order; a missing column throws before any
                    // row is read.
                    val idx_url = getColumnIndexOrThrow(statement, "url")
                    val idx_source = getColumnIndexOrThrow(statement, "source")
                    val idx_displayUrl = getColumnIndexOrThrow(statement, "displayUrl")
                    val idx_type = getColumnIndexOrThrow(statement, "type")
                    val idx_localUri = getColumnIndexOrThrow(statement, "localUri")
                    val idx_audioUri = getColumnIndexOrThrow(statement, "audioUri")
                    val idx_endCause = getColumnIndexOrThrow(statement, "endCause")
                    val idx_audioName = getColumnIndexOrThrow(statement, "audioName")
                    val idx_fileSize = getColumnIndexOrThrow(statement, "fileSize")
                    val idx_fileName = getColumnIndexOrThrow(statement, "fileName")
                    val idx_taskId = getColumnIndexOrThrow(statement, "taskId")
                    val idx_isSilent = getColumnIndexOrThrow(statement, "isSilent")
                    val idx_thumbnailUrl = getColumnIndexOrThrow(statement, "thumbnailUrl")
                    val idx_attachAudioUrl = getColumnIndexOrThrow(statement, "attachAudioUrl")

                    // Each step() moves to the next row and returns false after the last, so no
                    // matching rows yields an empty list rather than null.
                    while (statement.step()) {
                        val _tmpUrl = statement.getText(idx_url)
                        val _tmpSource = statement.getText(idx_source)
                        // Nullable columns are checked with isNull first so a SQL NULL becomes a
                        // Kotlin null; url, source, type and fileSize are read without that check.
                        val _tmpDisplayUrl = if (statement.isNull(idx_displayUrl)) null else statement.getText(idx_displayUrl)
                        val _tmpType = statement.getText(idx_type)
                        val _tmpLocalUri = if (statement.isNull(idx_localUri)) null else statement.getText(idx_localUri)
                        val _tmpAudioUri = if (statement.isNull(idx_audioUri)) null else statement.getText(idx_audioUri)
                        // Integer columns come back as Long and are narrowed with toInt, which
                        // keeps only the low 32 bits of larger values.
                        val _tmpEndCause = if (statement.isNull(idx_endCause)) null else statement.getLong(idx_endCause).toInt()
                        val _tmpAudioName = if (statement.isNull(idx_audioName)) null else statement.getText(idx_audioName)
                        val _tmpFileSize = statement.getLong(idx_fileSize)
                        val _tmpFileName = if (statement.isNull(idx_fileName)) null else statement.getText(idx_fileName)
                        val _tmpTaskId = if (statement.isNull(idx_taskId)) null else statement.getText(idx_taskId)
                        val _tmpIsSilent = if (statement.isNull(idx_isSilent)) null else statement.getLong(idx_isSilent).toInt()
                        val _tmpThumbnailUrl = if (statement.isNull(idx_thumbnailUrl)) null else statement.getText(idx_thumbnailUrl)
                        val _tmpAttachAudioUrl = if (statement.isNull(idx_attachAudioUrl)) null else statement.getText(idx_attachAudioUrl)
                        val item =
                            LinkInfo(_tmpUrl, _tmpSource, _tmpDisplayUrl, _tmpType, _tmpLocalUri, _tmpAudioUri, _tmpEndCause, _tmpAudioName, _tmpFileSize, _tmpFileName, _tmpTaskId, _tmpIsSilent, _tmpThumbnailUrl, _tmpAttachAudioUrl)
                        resultList.add(item)
                    }
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // mapping a row throws.
                    statement.close()
                }
                resultList
            }

            else -> {
                value as AdController<Ad>
                val nativeAd = p1 as Ad
                // currentAd is set before onAdLoaded runs and before the state flow emits Success,
                // so both the callback and flow collectors find the same ad already stored.
                value.currentAd = nativeAd
                value.onAdLoaded(nativeAd)
                value.stateFlow.value = AdState.Success(nativeAd)
                Unit
            }
        }
}
