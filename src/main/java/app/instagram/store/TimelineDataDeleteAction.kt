/*
 * Connection callback that deletes one InsTimelineData through the DAO's deleteAdapter, matching
 * rows on sourceUrl.
 */
package app.instagram.store

import app.timeline2.InsTimelineData
import androidx.sqlite.SQLiteConnection

public class TimelineDataDeleteAction(
  @JvmField
  public val dao: TimelineDataDaoImpl,
  @JvmField
  public val entity: InsTimelineData,
) : Function1<SQLiteConnection, Unit> {
  public override fun invoke(_connection: SQLiteConnection) {
    dao.deleteAdapter.handle(_connection, entity)
  }
}
