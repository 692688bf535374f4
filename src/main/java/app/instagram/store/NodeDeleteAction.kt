package app.instagram.store

import androidx.sqlite.SQLiteConnection
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode

/**
 * Delete step for one node, run on the given connection through TimelineNodeDaoImpl's
 * deleteAdapter.
 */
public class NodeDeleteAction(
  @JvmField
  public val dao: TimelineNodeDaoImpl,
  @JvmField
  public val node: InsTimelineNode,
) : Function1<SQLiteConnection, Unit> {
  public override fun invoke(_connection: SQLiteConnection) {
    dao.deleteAdapter.handle(_connection, node)
  }
}
