/*
 * Room open delegate for the single-table history_search schema. It creates and drops the table,
 * writes the identity hash into room_master_table, and connects the invalidation tracker when a
 * connection opens. Before migrations it removes FTS sync triggers. Schema validation builds the
 * expected table description and compares it with what SQLite reports; a mismatch returns a
 * failure that contains both descriptions.
 */
package app.search.db

import androidx.room.RoomOpenDelegate
import app.ins.parse.FeedItemParser
import selnevia.instagram.video.downloader.photo.search.data.HistorySearchDatabase_Impl
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection

/**
 * Passes schema version 1 and two hashes; the first is the one createAllTables writes into
 * room_master_table.
 */
class HistorySearchOpenDelegate(val database: HistorySearchDatabase_Impl) : RoomOpenDelegate(
        1,
        "7429265256bc910816d24644e0219235",
        "d03306a7daab6e1f17a9c985f7000e5b",
    ) {
    override fun createAllTables(connection: SQLiteConnection) {
        // text is the primary key, so each search string is stored at most once; neither column
        // accepts NULL.
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS `history_search` (`text` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`text`))",
            connection)
        FeedItemParser.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            connection)
        // Writes the constructor's identity hash into the row with id 42, replacing any earlier
        // row with that id.
        FeedItemParser.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7429265256bc910816d24644e0219235')",
            connection)
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; room_master_table is left in place.
        FeedItemParser.execSql("DROP TABLE IF EXISTS `history_search`", connection)
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Connects the database's invalidation tracker to this connection so that changes to the
        // table can be observed.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsHistorySearch: MutableMap<String, TableInfo.Column> =
            java.util.LinkedHashMap<String, TableInfo.Column>()
        _columnsHistorySearch.put("text",
            TableInfo.Column("text", "TEXT", true, 1, null, 1))
        _columnsHistorySearch.put("updateTime",
            TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1))
        val _foreignKeysHistorySearch: MutableSet<Nothing> =
            java.util.LinkedHashSet()
        val _indicesHistorySearch: MutableSet<Nothing> =
            java.util.LinkedHashSet()
        val _infoHistorySearch: TableInfo = TableInfo("history_search",
            _columnsHistorySearch,
            _foreignKeysHistorySearch,
            _indicesHistorySearch)
        val _existingHistorySearch: TableInfo = TableInfo.read(connection, "history_search")
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails validation.
        if (!_infoHistorySearch.equals(_existingHistorySearch)) {
            return RoomOpenDelegate.ValidationResult(false,
                "history_search(selnevia.instagram.video.downloader.photo.search.data.HistorySearch).\n"
                        + " Expected:\n" + _infoHistorySearch + "\n" + " Found:\n" + _existingHistorySearch)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
