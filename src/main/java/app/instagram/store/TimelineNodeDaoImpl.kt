/*
 * Stores timeline nodes in the SQLite table ins_timeline_node through Room, implementing NodeDao.
 * Each public method runs inside performBlocking on the shared RoomDatabase. Writes go through one
 * of the private adapter classes, which supplies the SQL text and binds entity fields to its
 * numbered placeholders. getAll prepares its own SELECT and maps each row back into an
 * InsTimelineNode. In every adapter the binding order must match the placeholder order, and url is
 * the value that deletes and updates match on.
 */
package app.instagram.store

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode

@Suppress("NAME_SHADOWING", "LocalVariableName")
public class TimelineNodeDaoImpl(
    private val __db: RoomDatabase,
) : NodeDao {
    /**
     * One adapter instance is kept for each kind of statement and reused on every call; the
     * connection it runs on comes from each performBlocking block.
     */
    private val __insertAdapterOfInsTimelineNode: EntityInsertAdapter<InsTimelineNode> =
            TimelineNodeInsertAdapter()

    private val __deleteAdapterOfInsTimelineNode: EntityDeleteOrUpdateAdapter<InsTimelineNode> =
            TimelineNodeDeleteAdapter()

    /**
     * This adapter binds url both as the new value and as the WHERE match, so it rewrites the
     * other columns of the row found by url and cannot move a row to a different url.
     */
    private val __updateAdapterOfInsTimelineNode: EntityDeleteOrUpdateAdapter<InsTimelineNode> =
            TimelineNodeUpdateAdapter()

    /**
     * Runs as a write (read-only false) inside a transaction (true); because the adapter uses
     * INSERT OR REPLACE, a node that conflicts with an existing row on a unique key replaces that
     * row instead of failing.
     */
    override fun insert(`data`: InsTimelineNode): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfInsTimelineNode.insert(_connection, `data`)
    }

    /**
     * Matches on url only, so the stored row with the same url is removed even if its other fields
     * differ from data.
     */
    override fun delete(`data`: InsTimelineNode): Unit = performBlocking(__db, false, true) { _connection ->
        __deleteAdapterOfInsTimelineNode.handle(_connection, `data`)
    }

    /**
     * Reads every row with no ORDER BY, so the list comes back in whatever order SQLite returns;
     * an empty table yields an empty list.
     */
    override fun getAll(): List<InsTimelineNode> {
        val _sql: String = "SELECT * from ins_timeline_node"
        // Runs read-only and outside a transaction; the lambda's last expression, _result, becomes
        // the return value.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indexes are resolved by column name once per query rather than by position, so
                // SELECT * keeps working if the column order changes; a missing column throws
                // before any row is read.
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfDataSourceUrl: Int = getColumnIndexOrThrow(_stmt,
                        "dataSourceUrl")
                val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
                val _columnIndexOfInsId: Int = getColumnIndexOrThrow(_stmt, "insId")
                val _columnIndexOfDisplayUrl: Int = getColumnIndexOrThrow(_stmt, "displayUrl")
                val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                val _result: MutableList<InsTimelineNode> = mutableListOf()
                // step() advances to the next row and returns false after the last one, which ends
                // the loop.
                while (_stmt.step()) {
                    val _item: InsTimelineNode
                    val _tmpUrl: String
                    // url and dataSourceUrl are read without a null check, to match the non-null
                    // first two parameters of InsTimelineNode.
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpDataSourceUrl: String
                    _tmpDataSourceUrl = _stmt.getText(_columnIndexOfDataSourceUrl)
                    val _tmpMediaType: Int
                    // mediaType comes back as a 64-bit integer and is narrowed with toInt(); a
                    // stored 3 stays 3, but a value outside the Int range would wrap.
                    _tmpMediaType = _stmt.getLong(_columnIndexOfMediaType).toInt()
                    // The three nullable text columns check isNull first, so SQL NULL becomes
                    // Kotlin null.
                    val _tmpInsId: String?
                    if (_stmt.isNull(_columnIndexOfInsId)) {
                        _tmpInsId = null
                    } else {
                        _tmpInsId = _stmt.getText(_columnIndexOfInsId)
                    }
                    val _tmpDisplayUrl: String?
                    if (_stmt.isNull(_columnIndexOfDisplayUrl)) {
                        _tmpDisplayUrl = null
                    } else {
                        _tmpDisplayUrl = _stmt.getText(_columnIndexOfDisplayUrl)
                    }
                    val _tmpThumbnailUrl: String?
                    if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                        _tmpThumbnailUrl = null
                    } else {
                        _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                    }
                    // The arguments must follow the constructor order: url, dataSourceUrl,
                    // mediaType, insId, displayUrl, thumbnailUrl.
                    _item = InsTimelineNode(_tmpUrl,_tmpDataSourceUrl,_tmpMediaType,_tmpInsId,_tmpDisplayUrl,_tmpThumbnailUrl)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when reading a row throws.
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the whole list in one write transaction, so a failure partway commits none of the
     * deletes; an empty list deletes nothing.
     */
    override fun deleteAll(list: ArrayList<InsTimelineNode>): Unit =
            performBlocking(__db, false, true) { _connection ->
        __deleteAdapterOfInsTimelineNode.handleMultiple(_connection, list)
    }

    /**
     * Placeholders 1 through 6 map to url, dataSourceUrl, mediaType, insId, displayUrl and
     * thumbnailUrl, in that order.
     */
    private class TimelineNodeInsertAdapter : EntityInsertAdapter<InsTimelineNode>() {
        protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ins_timeline_node` (`url`,`dataSourceUrl`,`mediaType`,`insId`,`displayUrl`,`thumbnailUrl`) VALUES (?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: InsTimelineNode) {
            statement.bindText(1, entity.url)
            statement.bindText(2, entity.dataSourceUrl)
            // The Int is widened to Long because bindLong is the only integer binder used here.
            statement.bindLong(3, entity.mediaType.toLong())
            val _tmpInsId: String? = entity.insId
            // Null fields take bindNull because bindText requires a non-null String.
            if (_tmpInsId == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpInsId)
            }
            val _tmpDisplayUrl: String? = entity.displayUrl
            if (_tmpDisplayUrl == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpDisplayUrl)
            }
            val _tmpThumbnailUrl: String? = entity.thumbnailUrl
            if (_tmpThumbnailUrl == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpThumbnailUrl)
            }
        }
    }

    /**
     * Only parameter 1 (url) is bound, so the delete ignores every other field of the entity.
     */
    private class TimelineNodeDeleteAdapter : EntityDeleteOrUpdateAdapter<InsTimelineNode>() {
        protected override fun createQuery(): String =
                "DELETE FROM `ins_timeline_node` WHERE `url` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: InsTimelineNode) {
            statement.bindText(1, entity.url)
        }
    }

    /**
     * Repeats the insert adapter's first six bindings and adds parameter 7 for the WHERE clause;
     * OR ABORT stops this statement on a constraint violation.
     */
    private class TimelineNodeUpdateAdapter : EntityDeleteOrUpdateAdapter<InsTimelineNode>() {
        protected override fun createQuery(): String =
                "UPDATE OR ABORT `ins_timeline_node` SET `url` = ?,`dataSourceUrl` = ?,`mediaType` = ?,`insId` = ?,`displayUrl` = ?,`thumbnailUrl` = ? WHERE `url` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: InsTimelineNode) {
            statement.bindText(1, entity.url)
            statement.bindText(2, entity.dataSourceUrl)
            statement.bindLong(3, entity.mediaType.toLong())
            val _tmpInsId: String? = entity.insId
            if (_tmpInsId == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpInsId)
            }
            val _tmpDisplayUrl: String? = entity.displayUrl
            if (_tmpDisplayUrl == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpDisplayUrl)
            }
            val _tmpThumbnailUrl: String? = entity.thumbnailUrl
            if (_tmpThumbnailUrl == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpThumbnailUrl)
            }
            // Parameter 7 feeds WHERE url = ? and takes the same url as parameter 1.
            statement.bindText(7, entity.url)
        }
    }
}
