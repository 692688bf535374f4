/*
 * Reads every row of browser_batch into BatchDownloadData objects when invoked with an SQLite
 * connection; BatchDao hands it to performBlocking for getAll. The constructor sets kind, which
 * selects the work, and only kind 0 has a branch.
 */
package app.download2

import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

class BatchQueryFunction private constructor(@JvmField val kind: Int) : (SQLiteConnection) -> Any {

    constructor() : this(1)

    /**
     * This constructor selects kind 0, the row-reading branch. The no-argument constructor selects
     * kind 1.
     */
    constructor(dao: BatchDao) : this(0)

    override fun invoke(connection: SQLiteConnection): Any {
        return when (kind) {
            0 -> {
                val statement = connection.prepare("SELECT * from browser_batch")
                val resultList = ArrayList<BatchDownloadData>()
                try {
                    // Column indexes are resolved by name once, before stepping, so a missing
                    // column throws before any row is read.
                    val columnIndex0 = getColumnIndexOrThrow(statement, "sourceUrl")
                    val columnIndex1 = getColumnIndexOrThrow(statement, "thumbnail")
                    val columnIndex2 = getColumnIndexOrThrow(statement, "likeCount")
                    val columnIndex3 = getColumnIndexOrThrow(statement, "code")
                    val columnIndex4 = getColumnIndexOrThrow(statement, "mediaType")
                    val columnIndex5 = getColumnIndexOrThrow(statement, "downloadExtra")
                    while (statement.step()) {
                        val sourceUrl = statement.getText(columnIndex0)
                        val thumbnail = statement.getText(columnIndex1)
                        val likeCount = statement.getText(columnIndex2)
                        val code = statement.getText(columnIndex3)
                        // mediaType is read as a long and narrowed to Int.
                        val mediaType = statement.getLong(columnIndex4).toInt()
                        val nullableText = if (statement.isNull(columnIndex5)) null else statement.getText(columnIndex5)
                        // Decoding uses the same Json instance as inserting, so the stored text
                        // must match DownloadExtra's serializer or decoding throws.
                        val downloadExtra: DownloadExtra? = BatchItemMapper.json.decodeFromString(
                            DownloadExtra.serializer(),
                            nullableText ?: ""
                        )
                        if (downloadExtra == null) {
                            throw IllegalStateException("Expected NON-NULL 'selnevia.instagram.video.downloader.photo.js.DownloadExtra', but it was NULL.")
                        }
                        resultList.add(BatchDownloadData(sourceUrl, thumbnail, likeCount, code, mediaType, downloadExtra))
                    }
                } finally {
                    // The statement is closed even when reading or decoding throws, and the
                    // exception still propagates to the caller.
                    statement.close()
                }
                // An empty table yields an empty list.
                resultList
            }
            // The entitlement-delete kind (the no-argument constructor) is created nowhere; it was
            // dropped.
            else -> throw IllegalArgumentException("BatchQueryFunction kind $kind")
        }
    }
}
