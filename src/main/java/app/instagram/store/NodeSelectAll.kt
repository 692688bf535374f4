/*
 * Reads every ins_timeline_node row on a given connection and maps each one to an InsTimelineNode.
 * The statement is closed afterwards even when a lookup or a read throws.
 */
package app.instagram.store

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode

public class NodeSelectAll : Function1<SQLiteConnection, List<InsTimelineNode>> {
  public override fun invoke(_connection: SQLiteConnection): List<InsTimelineNode> {
    val _sql: String = "SELECT * from ins_timeline_node"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Each column index is resolved by name before stepping, so the mapping does not depend on
      // the table's column order. An absent column throws.
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfDataSourceUrl: Int = getColumnIndexOrThrow(_stmt, "dataSourceUrl")
      val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
      val _columnIndexOfInsId: Int = getColumnIndexOrThrow(_stmt, "insId")
      val _columnIndexOfDisplayUrl: Int = getColumnIndexOrThrow(_stmt, "displayUrl")
      val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
      val _result: MutableList<InsTimelineNode> = mutableListOf()
      while (_stmt.step()) {
        val _item: InsTimelineNode
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpDataSourceUrl: String
        _tmpDataSourceUrl = _stmt.getText(_columnIndexOfDataSourceUrl)
        val _tmpMediaType: Int
        // mediaType is read as a Long and toInt keeps only its low 32 bits. Values within Int
        // range, such as 2, pass through unchanged.
        _tmpMediaType = _stmt.getLong(_columnIndexOfMediaType).toInt()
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
        _item =
            InsTimelineNode(_tmpUrl,_tmpDataSourceUrl,_tmpMediaType,_tmpInsId,_tmpDisplayUrl,_tmpThumbnailUrl)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
