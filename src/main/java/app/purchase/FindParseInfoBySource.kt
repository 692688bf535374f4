package app.purchase

import h40.t_2
import y9.a_2
import y9.c_2

/**
 * Returns the first parse_info row whose sourceLink equals sourceUrl, or null when no row matches.
 * LIMIT 1 caps the result at one row.
 */
public class FindParseInfoBySource(
    val sourceUrl: String,
): (a_2) -> ParseInfo? {
    override fun invoke(_connection: a_2): ParseInfo? {
        val _sql: String = "SELECT * FROM parse_info WHERE sourceLink=? LIMIT 1"
        val _stmt: c_2 = _connection.M(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.Q(_argIndex, sourceUrl)
            // These names must match the parse_info column names exactly, including the column
            // named `from`.
            val _columnIndexOfSourceLink: Int = t_2.e(_stmt, "sourceLink")
            val _columnIndexOfParsedLink: Int = t_2.e(_stmt, "parsedLink")
            val _columnIndexOfParseStatus: Int = t_2.e(_stmt, "parseStatus")
            val _columnIndexOfTimestamp: Int = t_2.e(_stmt, "timestamp")
            val _columnIndexOfFrom: Int = t_2.e(_stmt, "from")
            val _result: ParseInfo?
            if (_stmt.step()) {
                val _tmpSourceLink: String
                _tmpSourceLink = _stmt.B0(_columnIndexOfSourceLink)
                val _tmpParsedLink: String
                _tmpParsedLink = _stmt.B0(_columnIndexOfParsedLink)
                val _tmpParseStatus: Int
                _tmpParseStatus = _stmt.getLong(_columnIndexOfParseStatus).toInt()
                val _tmpTimestamp: Long
                _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                val _tmpFrom: String
                _tmpFrom = _stmt.B0(_columnIndexOfFrom)
                // The constructor order differs from the column order: status and timestamp come
                // before the two links.
                _result = ParseInfo(_tmpParseStatus,_tmpTimestamp,_tmpSourceLink,_tmpParsedLink,_tmpFrom)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
