/*
 * Fetches the parse_info row whose sourceLink equals the given URL and maps it to a ParseInfo, or
 * returns null when none exists. invoke prepares the statement, binds the URL, finds the five
 * columns by name and steps once, then closes the statement in finally on every exit.
 */
package app.purchase

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow

public class FindParseInfoBySource(
    val sourceUrl: String,
): (SQLiteConnection) -> ParseInfo? {
    override fun invoke(_connection: SQLiteConnection): ParseInfo? {
        // LIMIT 1 matches the single step below, so at most one row is ever read.
        val _sql: String = "SELECT * FROM parse_info WHERE sourceLink=? LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, sourceUrl)
            val _columnIndexOfSourceLink: Int = getColumnIndexOrThrow(_stmt, "sourceLink")
            val _columnIndexOfParsedLink: Int = getColumnIndexOrThrow(_stmt, "parsedLink")
            val _columnIndexOfParseStatus: Int = getColumnIndexOrThrow(_stmt, "parseStatus")
            val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
            val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
            val _result: ParseInfo?
            if (_stmt.step()) {
                // Every column is read without an isNull check because each ParseInfo field filled
                // here is non-null.
                val _tmpSourceLink: String
                _tmpSourceLink = _stmt.getText(_columnIndexOfSourceLink)
                val _tmpParsedLink: String
                _tmpParsedLink = _stmt.getText(_columnIndexOfParsedLink)
                val _tmpParseStatus: Int
                _tmpParseStatus = _stmt.getLong(_columnIndexOfParseStatus).toInt()
                val _tmpTimestamp: Long
                _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                val _tmpFrom: String
                _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                // Constructor arguments are positional: sourceLink, parsedLink, parseStatus,
                // timestamp, from.
                _result = ParseInfo(_tmpSourceLink,_tmpParsedLink,_tmpParseStatus,_tmpTimestamp,_tmpFrom)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
