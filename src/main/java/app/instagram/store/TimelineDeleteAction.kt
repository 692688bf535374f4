/*
 * Connection callback that deletes one InsTimeline through the DAO's deleteAdapter, matching rows
 * on timelineId alone.
 */
package app.instagram.store

import app.timeline2.InsTimeline
import androidx.sqlite.SQLiteConnection

public class TimelineDeleteAction(
  @JvmField
  public val dao: TimelineDaoImpl,
  @JvmField
  public val entity: InsTimeline,
) : Function1<SQLiteConnection, Unit> {
  public override fun invoke(_connection: SQLiteConnection) {
    dao.deleteAdapter.handle(_connection, entity)
  }
}
