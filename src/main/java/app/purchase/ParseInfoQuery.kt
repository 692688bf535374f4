/*
 * Reads every parse_info row, newest timestamp first, into ParseInfo objects over a raw
 * SQLiteConnection, packaged as a function that can be invoked with a connection.
 */
package app.purchase

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class ParseInfoQuery : Function1<SQLiteConnection, List<ParseInfo>?> {
  public override operator fun invoke(_connection: SQLiteConnection): List<ParseInfo>? {
    val _sql: String = "SELECT * from parse_info ORDER BY timestamp DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Each column index is resolved once by name before any row is stepped. A missing column
      // throws instead of reading the wrong field.
      val _columnIndexOfSourceLink: Int = getColumnIndexOrThrow(_stmt, "sourceLink")
      val _columnIndexOfParsedLink: Int = getColumnIndexOrThrow(_stmt, "parsedLink")
      val _columnIndexOfParseStatus: Int = getColumnIndexOrThrow(_stmt, "parseStatus")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
      val _result: MutableList<ParseInfo> = mutableListOf()
      while (_stmt.step()) {
        val _tmpSourceLink: String
        _tmpSourceLink = _stmt.getText(_columnIndexOfSourceLink)
        val _tmpParsedLink: String
        _tmpParsedLink = _stmt.getText(_columnIndexOfParsedLink)
        val _tmpParseStatus: Int
        // SQLite returns INTEGER as Long, and toInt keeps only the low 32 bits of it.
        _tmpParseStatus = _stmt.getLong(_columnIndexOfParseStatus).toInt()
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpFrom: String
        _tmpFrom = _stmt.getText(_columnIndexOfFrom)
        _result.add(ParseInfo(_tmpSourceLink,_tmpParsedLink,_tmpParseStatus,_tmpTimestamp,_tmpFrom))
      }
      // The list is empty, never null, when the table has no rows.
      return _result
    } finally {
      // Closes the statement whether row mapping finishes or throws.
      _stmt.close()
    }
  }
}
