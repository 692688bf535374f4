/*
 * Data access for the parse_info table, where rows are addressed by sourceLink. Each method builds
 * a block that takes a SQLiteConnection and hands it, together with the database, to
 * performBlocking, performSuspending or createFlow. Inserts go through insertAdapter, whose INSERT
 * OR REPLACE replaces a row on a key conflict rather than failing. Lookups go through separate
 * query classes.
 */
package app.purchase

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.ArrayList
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders

/**
 * Writes pass false, true to performBlocking and reads pass true, false. Keep that pairing when adding
 * methods.
 */
public class ParseInfoDaoImpl(
    __db: RoomDatabase,
) : ParseInfoDao {
    /**
     * The database every operation runs against; the adapters hold no reference to it and are
     * given a connection on each call.
     */
    public val __db: RoomDatabase

    public val insertAdapter: ParseInfoInsertAdapter

    public val updateAdapter: ParseInfoUpdateAdapter

    init {
        this.__db = __db
        this.insertAdapter = ParseInfoInsertAdapter()
        // The delete adapter is created but never kept
        ParseInfoDeleteAdapter()
        this.updateAdapter = ParseInfoUpdateAdapter()
    }

    public override fun insert(parseInfo: ParseInfo): Unit {
        val _action: (SQLiteConnection) -> Unit = InsertParseInfoAction(this,parseInfo)
        performBlocking(__db, false, true, _action)
    }

    public fun deleteBySourceLinks(sourceLinks: ArrayList<String>): Unit {
        // The IN list is built on each call because its length depends on the number of
        // sourceLinks: for three links, appendPlaceholders yields IN (?,?,?).
        val _builder: StringBuilder = StringBuilder().append("DELETE FROM parse_info WHERE sourceLink IN (")
        appendPlaceholders(_builder, sourceLinks.size)
        _builder.append(")")
        val _sql: String = _builder.toString()
        val _action: (SQLiteConnection) -> Unit = BatchStatementRunner(_sql,sourceLinks)
        performBlocking(__db, false, true, _action)
    }

    public override fun deleteBySourceLink(sourceUrl: String?): Unit {
        // A null sourceUrl returns from the method at once, so no database call is made.
        val _action: (SQLiteConnection) -> Unit = DeleteParseInfoBySource(sourceUrl ?: return)
        performBlocking(__db, false, true, _action)
    }

    public override fun findBySourceLink(sourceUrl: String): ParseInfo? {
        val _action: (SQLiteConnection) -> ParseInfo? = FindParseInfoBySource(sourceUrl)
        // Read-only with no transaction; null means no row matched.
        return performBlocking(__db, true, false, _action)
    }

    public override suspend fun upsertAll(parseInfos: Array<ParseInfo>): Unit {
        // The whole array goes through one insert call, and performSuspending runs it inside one
        // transaction.
        val _action: (SQLiteConnection) -> Unit = { _connection -> insertAdapter.insert(_connection, parseInfos) }
        performSuspending(__db, false, true, _action)
    }

    public override fun observeAll(): kotlinx.coroutines.flow.Flow<List<ParseInfo>> {
        // Naming parse_info makes the flow emit a fresh list each time that table changes, not
        // just once.
        val _tables: Array<String> = arrayOf("parse_info")
        // orEmpty turns a null query result into an empty list, so the flow never emits null.
        val _action: (SQLiteConnection) -> List<ParseInfo> = { ParseInfoQuery().invoke(it).orEmpty() }
        return createFlow(__db, false, _tables,_action)
    }

    public override fun insertAll(list: ArrayList<ParseInfo>): Unit {
        // The same single-transaction batch insert as upsertAll, but it blocks the calling thread.
        performBlocking(__db, false, true) { _connection -> insertAdapter.insert(_connection, list) }
    }

    public override fun getAll(): List<ParseInfo> {
        val _action: (SQLiteConnection) -> List<ParseInfo> = SelectAllParseInfoQuery()
        return performBlocking(__db, true, false, _action)
    }

    public override fun get(sourceUrl: String): ParseInfo? {
        val _action: (SQLiteConnection) -> ParseInfo? = SelectParseInfoBySource(sourceUrl)
        return performBlocking(__db, true, false, _action)
    }

    public class ParseInfoInsertAdapter : EntityInsertAdapter<ParseInfo>() {
        public override fun bind(statement: SQLiteStatement, entity: ParseInfo) {
            // Bind positions 1 to 5 follow the column list in createQuery; changing one means
            // changing the other.
            statement.bindText(1, entity.sourceLink)
            statement.bindText(2, entity.parsedLink)
            statement.bindLong(3, entity.parseStatus.toLong())
            statement.bindLong(4, entity.timestamp)
            statement.bindText(5, entity.from)
        }

        public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `parse_info` (`sourceLink`,`parsedLink`,`parseStatus`,`timestamp`,`from`) VALUES (?,?,?,?,?)"
    }

    public class ParseInfoUpdateAdapter : EntityDeleteOrUpdateAdapter<ParseInfo>() {
        public override fun createQuery(): String =
                "UPDATE OR ABORT `parse_info` SET `sourceLink` = ?,`parsedLink` = ?,`parseStatus` = ?,`timestamp` = ?,`from` = ? WHERE `sourceLink` = ?"

        public override fun bind(statement: SQLiteStatement, entity: ParseInfo) {
            statement.bindText(1, entity.sourceLink)
            statement.bindText(2, entity.parsedLink)
            statement.bindLong(3, entity.parseStatus.toLong())
            statement.bindLong(4, entity.timestamp)
            statement.bindText(5, entity.from)
            // The sixth value is the WHERE key, taken from the same sourceLink. An update
            // therefore cannot move a row to a new sourceLink, because the row is found by the
            // value it is being set to.
            statement.bindText(6, entity.sourceLink)
        }
    }

    public class ParseInfoDeleteAdapter : EntityDeleteOrUpdateAdapter<ParseInfo>() {
        /**
         * Deletes by sourceLink alone; the other ParseInfo fields do not affect which row is
         * removed.
         */
        public override fun createQuery(): String = "DELETE FROM `parse_info` WHERE `sourceLink` = ?"

        public override fun bind(statement: SQLiteStatement, entity: ParseInfo) {
            statement.bindText(1, entity.sourceLink)
        }
    }
}
