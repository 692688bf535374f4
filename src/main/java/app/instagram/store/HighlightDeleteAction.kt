/*
 * Wraps one InsHighlight as a connection callback that deletes it through the DAO's deleteAdapter,
 * matching on highlightId.
 */
package app.instagram.store

import app.timeline2.InsHighlight
import androidx.sqlite.SQLiteConnection

public class HighlightDeleteAction(
  @JvmField
  public val dao: HighlightDaoImpl,
  @JvmField
  public val highlight: InsHighlight,
) : Function1<SQLiteConnection, Unit> {
  public override fun invoke(_connection: SQLiteConnection) {
    dao.deleteAdapter.handle(_connection, highlight)
  }
}
