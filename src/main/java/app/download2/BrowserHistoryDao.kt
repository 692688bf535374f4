package app.download2

/**
 * History storage for BatchDownloadData rows: read all, add one, remove one.
 */
interface BrowserHistoryDao {
    fun getAll(): List<BatchDownloadData>
    fun insert(entry: BatchDownloadData)
    fun delete(entry: BatchDownloadData)
}
