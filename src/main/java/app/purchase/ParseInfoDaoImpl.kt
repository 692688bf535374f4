package app.purchase

import androidx.datastore.preferences.protobuf.o_2
import androidx.room.g_2
import androidx.room.i0_2
import h40.f_2
import io.appmetrica.analytics.impl.cp_2
import y9.a_2
import y9.c_2
import java.util.ArrayList

/**
 * Writes pass false, true to f_2.d and reads pass true, false. Keep that pairing when adding
 * methods.
 */
public class ParseInfoDaoImpl(
    __db: i0_2,
) : ParseInfoDao {
    public val __db: i0_2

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
        val _action: (a_2) -> Unit = InsertParseInfoAction(this,parseInfo)
        f_2.d(__db, false, true, _action)
    }

    public override fun deleteBySourceLinks(sourceLinks: ArrayList<String>): Unit {
        // The SQL is rebuilt on every call because its text depends on sourceLinks.size.
        val _builder: StringBuilder = cp_2.b("DELETE FROM parse_info WHERE sourceLink IN (")
        p40.c_2.a(sourceLinks.size, _builder)
        _builder.append(")")
        val _sql: String = _builder.toString()
        val _action: (a_2) -> Unit = BatchStatementRunner(_sql,sourceLinks)
        f_2.d(__db, false, true, _action)
    }

    public override fun deleteBySourceLink(sourceUrl: String): Unit {
        val _action: (a_2) -> Unit = DeleteParseInfoBySource(sourceUrl)
        f_2.d(__db, false, true, _action)
    }

    public override fun findBySourceLink(sourceUrl: String): ParseInfo? {
        val _action: (a_2) -> ParseInfo? = FindParseInfoBySource(sourceUrl)
        return f_2.d(__db, true, false, _action)
    }

    /**
     * The insert adapter uses INSERT OR REPLACE, so an entry whose row already exists overwrites
     * it. That is how this acts as an upsert.
     */
    public override suspend fun upsertAll(parseInfos: Array<ParseInfo>): Unit {
        val _action: (a_2) -> Unit = { _connection -> insertAdapter.insert(_connection, parseInfos) }
        f_2.e(__db, false, true, _action)
    }

    public override fun observeAll(): r9.h_2<List<ParseInfo>> {
        // This array must name every table the observed query reads.
        val _tables: Array<String> = arrayOf("parse_info")
        val _action: (a_2) -> List<ParseInfo> = ParseInfoQuery()
        return r9.i_2.a(__db, false, _tables,_action)
    }

    public override fun getAll(): List<ParseInfo> {
        val _action: (a_2) -> List<ParseInfo> = SelectAllParseInfoQuery()
        return f_2.d(__db, true, false, _action)
    }

    public override fun get(sourceUrl: String): ParseInfo? {
        val _action: (a_2) -> ParseInfo? = SelectParseInfoBySource(sourceUrl)
        return f_2.d(__db, true, false, _action)
    }

    /**
     * Placeholders 1 to 5 follow the column list in createQuery. parseStatus is widened from Int
     * to Long.
     */
    public class ParseInfoInsertAdapter : g_2<ParseInfo>() {
        public override fun bind(statement: c_2, entity: ParseInfo) {
            statement.Q(1, entity.sourceLink)
            statement.Q(2, entity.parsedLink)
            statement.c(3, entity.parseStatus.toLong())
            statement.c(4, entity.timestamp)
            statement.Q(5, entity.from)
        }

        public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `parse_info` (`sourceLink`,`parsedLink`,`parseStatus`,`timestamp`,`from`) VALUES (?,?,?,?,?)"
    }

    /**
     * sourceLink is bound both in SET and, at position 6, in WHERE from the same entity value. An
     * update therefore cannot move a row to a new sourceLink; it only matches a row that already
     * has that key. OR ABORT makes a constraint conflict fail the statement.
     */
    public class ParseInfoUpdateAdapter : o_2<ParseInfo>() {
        public override fun I(): String =
                "UPDATE OR ABORT `parse_info` SET `sourceLink` = ?,`parsedLink` = ?,`parseStatus` = ?,`timestamp` = ?,`from` = ? WHERE `sourceLink` = ?"

        public override fun G(statement: c_2, entity: ParseInfo) {
            statement.Q(1, entity.sourceLink)
            statement.Q(2, entity.parsedLink)
            statement.c(3, entity.parseStatus.toLong())
            statement.c(4, entity.timestamp)
            statement.Q(5, entity.from)
            statement.Q(6, entity.sourceLink)
        }
    }

    /**
     * The delete matches on sourceLink only, so the entity's other fields have no effect.
     */
    public class ParseInfoDeleteAdapter : o_2<ParseInfo>() {
        public override fun I(): String = "DELETE FROM `parse_info` WHERE `sourceLink` = ?"

        public override fun G(statement: c_2, entity: ParseInfo) {
            statement.Q(1, entity.sourceLink)
        }
    }
}
