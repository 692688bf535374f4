/*
 * Reads every row of link_info, with no filter or ordering, and maps each into a LinkInfo in a new
 * ArrayList. It prepares the statement on the caller's connection, resolves column indices by name
 * and steps through the rows. The statement is closed whatever happens, while the connection stays
 * with the caller.
 */
package app.purchase

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.synerix.android.downloads.db.LinkInfo

/**
 * Lambda-based: query that fetches all link info.
 */
internal class SelectAllLinkInfoQuery : (SQLiteConnection) -> ArrayList<LinkInfo> {

    /**
     * An empty table gives an empty list; without ORDER BY the row order is whatever SQLite
     * returns.
     */
    override fun invoke(connection: SQLiteConnection): ArrayList<LinkInfo> {
        val statement = connection.prepare("SELECT * from link_info")
        val resultList = ArrayList<LinkInfo>()
        try {
            // Looking up indices by name once, outside the loop, keeps per-row work to plain reads
            // and throws immediately if the schema lacks one of these fourteen columns.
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

            while (statement.step()) {
                val _tmpUrl = statement.getText(idx_url)
                val _tmpSource = statement.getText(idx_source)
                // displayUrl, localUri, audioUri, endCause, audioName, fileName, taskId, isSilent,
                // thumbnailUrl and attachAudioUrl pass NULL through as null; the other four
                // columns are read directly.
                val _tmpDisplayUrl = if (statement.isNull(idx_displayUrl)) null else statement.getText(idx_displayUrl)
                val _tmpType = statement.getText(idx_type)
                val _tmpLocalUri = if (statement.isNull(idx_localUri)) null else statement.getText(idx_localUri)
                val _tmpAudioUri = if (statement.isNull(idx_audioUri)) null else statement.getText(idx_audioUri)
                // For example, a stored endCause of 3 becomes the Int 3, and a NULL endCause stays
                // null rather than being read as 0.
                val _tmpEndCause = if (statement.isNull(idx_endCause)) null else statement.getLong(idx_endCause).toInt()
                val _tmpAudioName = if (statement.isNull(idx_audioName)) null else statement.getText(idx_audioName)
                val _tmpFileSize = statement.getLong(idx_fileSize)
                val _tmpFileName = if (statement.isNull(idx_fileName)) null else statement.getText(idx_fileName)
                val _tmpTaskId = if (statement.isNull(idx_taskId)) null else statement.getText(idx_taskId)
                val _tmpIsSilent = if (statement.isNull(idx_isSilent)) null else statement.getLong(idx_isSilent).toInt()
                val _tmpThumbnailUrl = if (statement.isNull(idx_thumbnailUrl)) null else statement.getText(idx_thumbnailUrl)
                val _tmpAttachAudioUrl = if (statement.isNull(idx_attachAudioUrl)) null else statement.getText(idx_attachAudioUrl)
                // Arguments follow the LinkInfo constructor's positional order, so adding or
                // reordering a field there needs the same change here.
                val item =
                    LinkInfo(_tmpUrl, _tmpSource, _tmpDisplayUrl, _tmpType, _tmpLocalUri, _tmpAudioUri, _tmpEndCause, _tmpAudioName, _tmpFileSize, _tmpFileName, _tmpTaskId, _tmpIsSilent, _tmpThumbnailUrl, _tmpAttachAudioUrl)
                resultList.add(item)
            }
        } finally {
            // Runs even if a read throws, so a failed mapping does not leave the statement open on
            // the connection.
            statement.close()
        }
        return resultList
    }
}
