/*
 * Wraps one InsTimelineNode as a connection callback. invoke ignores the connection it receives
 * and calls delete on the held TimelineNodeDaoImpl.
 */
package app.instagram.store

import androidx.sqlite.SQLiteConnection
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode

/**
 * Delete step for one node, through TimelineNodeDaoImpl's delete.
 */
public class NodeDeleteAction(
  @JvmField
  public val dao: TimelineNodeDaoImpl,
  @JvmField
  public val node: InsTimelineNode,
) : Function1<SQLiteConnection, Unit> {
  public override fun invoke(_connection: SQLiteConnection) {
    dao.delete(node)
  }
}
