/*
 * Reads every ins_timeline row on a given connection into InsTimeline objects. The statement is
 * closed in a finally block whether or not reading throws.
 */
package app.instagram.store

import app.timeline2.InsTimeline
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
public class TimelineSelectAll : Function1<SQLiteConnection, List<InsTimeline>> {
  public override fun invoke(_connection: SQLiteConnection): List<InsTimeline> {
    val _sql: String = "SELECT * from ins_timeline"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfTimelineId: Int = getColumnIndexOrThrow(_stmt, "timelineId")
      // Column userUnique feeds the userKey slot and endCursor feeds the label slot, matching how
      // TimelineDaoImpl's insert adapter writes them.
      val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "userUnique")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "endCursor")
      val _result: MutableList<InsTimeline> = mutableListOf()
      while (_stmt.step()) {
        val _item: InsTimeline
        val _tmpTimelineId: String
        _tmpTimelineId = _stmt.getText(_columnIndexOfTimelineId)
        val _tmpUserKey: String
        _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
        val _tmpType: Int
        // type comes back as a Long and is narrowed with toInt, which keeps the low 32 bits, so a
        // stored 3 reads back as 3.
        _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
        val _tmpLabel: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        }
        _item = InsTimeline(_tmpTimelineId,_tmpUserKey,_tmpType,_tmpLabel)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
