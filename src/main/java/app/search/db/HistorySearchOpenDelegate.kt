package app.search.db

import androidx.room.o0_2
import app.ins.parse.FeedItemParser
import h40.f_2
import selnevia.instagram.video.downloader.photo.search.data.HistorySearchDatabase_Impl
import u9.l_2

/**
 * The first hash must match the one written into room_master_table in createAllTables.
 */
class HistorySearchOpenDelegate(val database: HistorySearchDatabase_Impl) : o0_2(
        1,
        "7429265256bc910816d24644e0219235",
        "d03306a7daab6e1f17a9c985f7000e5b",
    ) {
    override fun createAllTables(connection: y9.a_2) {
        // Text as primary key means each search term has at most one row.
        FeedItemParser.executeSql("CREATE TABLE IF NOT EXISTS `history_search` (`text` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`text`))",
            connection)
        FeedItemParser.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
            connection)
        // Must repeat the identity hash passed to the constructor, or the stored schema will not
        // match.
        FeedItemParser.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7429265256bc910816d24644e0219235')",
            connection)
    }

    /**
     * Only history_search is dropped; room_master_table is left in place.
     */
    override fun dropAllTables(connection: y9.a_2) {
        FeedItemParser.executeSql("DROP TABLE IF EXISTS `history_search`", connection)
    }

    override fun onCreate(connection: y9.a_2) {
    }

    override fun onOpen(connection: y9.a_2) {
        // Runs on every open so the database's invalidation tracker is bound to this connection.
        database.internalInitInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: y9.a_2) {
        f_2.b(connection)
    }

    override fun onPostMigrate(connection: y9.a_2) {
    }

    override fun onValidateSchema(connection: y9.a_2): o0_2.a_2 {
        val _columnsHistorySearch: MutableMap<String, l_2.a_2> =
            java.util.LinkedHashMap<String, l_2.a_2>()
        _columnsHistorySearch.put("text",
            l_2.a_2(1, "text", "TEXT", null, true, 1))
        _columnsHistorySearch.put("updateTime",
            l_2.a_2(0, "updateTime", "INTEGER", null, true, 1))
        val _foreignKeysHistorySearch: MutableSet<Nothing> =
            java.util.LinkedHashSet()
        val _indicesHistorySearch: MutableSet<Nothing> =
            java.util.LinkedHashSet()
        val _infoHistorySearch: l_2 = l_2("history_search",
            _columnsHistorySearch,
            _foreignKeysHistorySearch,
            _indicesHistorySearch)
        val _existingHistorySearch: l_2 = l_2.b_2.a("history_search", connection)
        // A mismatch is reported as a failed result carrying both the expected and the found table
        // shapes, rather than thrown.
        if (!_infoHistorySearch.equals(_existingHistorySearch)) {
            return o0_2.a_2(false,
                "history_search(selnevia.instagram.video.downloader.photo.search.data.HistorySearch).\n"
                        + " Expected:\n" + _infoHistorySearch + "\n" + " Found:\n" + _existingHistorySearch)
        }
        return o0_2.a_2(true, null)
    }
}
