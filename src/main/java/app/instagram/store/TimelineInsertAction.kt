/*
 * Connection callback that writes one InsTimeline through the DAO's insertAdapter, replacing any
 * existing row whose key conflicts.
 */
package app.instagram.store

import app.timeline2.InsTimeline
import androidx.sqlite.SQLiteConnection

public class TimelineInsertAction(
  @JvmField
  public val dao: TimelineDaoImpl,
  @JvmField
  public val entity: InsTimeline,
) : Function1<SQLiteConnection, Unit> {
  public override fun invoke(_connection: SQLiteConnection) {
    dao.insertAdapter.insert(_connection, entity)
  }
}
