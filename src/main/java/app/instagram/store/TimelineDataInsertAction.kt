/*
 * Connection callback that writes one InsTimelineData through the DAO's insertAdapter, whose
 * INSERT OR REPLACE overwrites a row with a conflicting key.
 */
package app.instagram.store

import app.timeline2.InsTimelineData
import androidx.sqlite.SQLiteConnection

public class TimelineDataInsertAction(
  @JvmField
  public val dao: TimelineDataDaoImpl,
  @JvmField
  public val entity: InsTimelineData,
) : Function1<SQLiteConnection, Unit> {
  public override fun invoke(_connection: SQLiteConnection) {
    dao.insertAdapter.insert(_connection, entity)
  }
}
