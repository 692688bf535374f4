package app.download2

/**
 * History storage for ListEntry rows: read all, add one, remove one.
 */
interface BrowserHistoryDao {
    fun getAll(): List<app.download2.ListEntry>
    fun insert(entry: app.download2.ListEntry)
    fun delete(entry: app.download2.ListEntry)
}
