/*
 * Reads every ins_timeline_highlight row on a given connection and maps each one to an
 * InsHighlight.
 */
package app.instagram.store

import app.timeline2.InsHighlight
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
public class HighlightSelectAll : Function1<SQLiteConnection, List<InsHighlight>> {
  public override fun invoke(_connection: SQLiteConnection): List<InsHighlight> {
    val _sql: String = "SELECT * from ins_timeline_highlight"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Column positions are looked up by name once, before the row loop, so a missing column fails
    // before any row is read. The finally block closes the statement on both success and
    // exception.
    try {
      val _columnIndexOfHighlightId: Int = getColumnIndexOrThrow(_stmt, "highlightId")
      val _columnIndexOfTimelineId: Int = getColumnIndexOrThrow(_stmt, "timelineId")
      val _columnIndexOfHighlightName: Int = getColumnIndexOrThrow(_stmt, "highlightName")
      val _columnIndexOfHeadUrl: Int = getColumnIndexOrThrow(_stmt, "headUrl")
      val _columnIndexOfUpUsername: Int = getColumnIndexOrThrow(_stmt, "upUsername")
      val _result: MutableList<InsHighlight> = mutableListOf()
      // step advances one row per call and returns false when the rows run out. With an empty
      // table the loop never runs and an empty list is returned.
      while (_stmt.step()) {
        val _item: InsHighlight
        val _tmpHighlightId: String
        _tmpHighlightId = _stmt.getText(_columnIndexOfHighlightId)
        val _tmpTimelineId: String
        _tmpTimelineId = _stmt.getText(_columnIndexOfTimelineId)
        val _tmpHighlightName: String?
        if (_stmt.isNull(_columnIndexOfHighlightName)) {
          _tmpHighlightName = null
        } else {
          _tmpHighlightName = _stmt.getText(_columnIndexOfHighlightName)
        }
        val _tmpHeadUrl: String?
        if (_stmt.isNull(_columnIndexOfHeadUrl)) {
          _tmpHeadUrl = null
        } else {
          _tmpHeadUrl = _stmt.getText(_columnIndexOfHeadUrl)
        }
        val _tmpUpUsername: String
        _tmpUpUsername = _stmt.getText(_columnIndexOfUpUsername)
        _item =
            InsHighlight(_tmpHighlightId,_tmpTimelineId,_tmpHighlightName,_tmpHeadUrl,_tmpUpUsername)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
