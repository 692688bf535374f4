/*
 * Stores batch download entries in the browser_batch table. Insert writes all six columns through
 * BatchInsertAdapter, delete removes the row whose sourceUrl matches, and getAll reads every row
 * back with BatchQueryFunction. Each call runs synchronously through Room's performBlocking, so
 * the caller waits until the database work ends.
 */
package app.download2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performBlocking

class BatchDao(val database: RoomDatabase) : BrowserHistoryDao {

    val insertAdapter = BatchInsertAdapter()
    val deleteAdapter = BatchDeleteAdapter()

    override fun insert(data: BatchDownloadData) {
        // Writes go through performBlocking with flags (false, true), while getAll passes (true, false).
        performBlocking(database, false, true, InsertAction(this, data))
    }

    override fun delete(data: BatchDownloadData) {
        // These flags mean not read-only and inside a transaction, the same as for insert.
        performBlocking(database, false, true, ConnectionAction(0, this, data))
    }

    override fun getAll(): List<BatchDownloadData> {
        // The read runs read-only and outside a transaction. BatchQueryFunction's untyped result
        // is cast to the list that its kind 0 branch builds.
        val result = performBlocking(database, true, false, BatchQueryFunction(this)) as List<BatchDownloadData>
        return result
    }

    class BatchInsertAdapter : EntityInsertAdapter<BatchDownloadData>() {

        override fun bind(statement: SQLiteStatement, entity: BatchDownloadData) {
            statement.bindText(1, entity.sourceUrl)
            statement.bindText(2, entity.thumbnail)
            statement.bindText(3, entity.likeCount)
            statement.bindText(4, entity.code)
            statement.bindLong(5, entity.mediaType.toLong())
            // downloadExtra is stored as JSON text using the same Json instance that
            // BatchQueryFunction decodes with, so both sides share one configuration.
            val serialized = BatchItemMapper.json.encodeToString(
                DownloadExtra.serializer(),
                entity.downloadExtra
            )
            statement.bindText(6, serialized)
        }

        override fun createQuery(): String {
            // OR REPLACE makes a conflicting row get replaced instead of failing. The placeholder
            // order must match bind indices 1 to 6 above.
            return "INSERT OR REPLACE INTO `browser_batch` (`sourceUrl`,`thumbnail`,`likeCount`,`code`,`mediaType`,`downloadExtra`) VALUES (?,?,?,?,?,?)"
        }
    }

    class BatchDeleteAdapter : EntityDeleteOrUpdateAdapter<BatchDownloadData>() {

        override fun bind(statement: SQLiteStatement, entity: BatchDownloadData) {
            // Only sourceUrl is bound, so every other field of the entity is ignored when
            // deleting.
            statement.bindText(1, entity.sourceUrl)
        }

        override fun createQuery(): String {
            return "DELETE FROM `browser_batch` WHERE `sourceUrl` = ?"
        }
    }
}
