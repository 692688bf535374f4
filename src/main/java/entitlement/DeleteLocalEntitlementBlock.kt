/*
 * Deletes every local_entitlements row whose entitlement_id equals the given id, packaged as a
 * function that runs on a SQLite connection.
 */
package entitlement

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class DeleteLocalEntitlementBlock(private val entitlementId: String) : (SQLiteConnection) -> Unit {
  public override operator fun invoke(_connection: SQLiteConnection): Unit {
    val _sql: String = "DELETE  FROM local_entitlements where entitlement_id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, this.entitlementId)
      _stmt.step()
    } finally {
      // Closing in finally releases the statement even when binding or stepping throws.
      _stmt.close()
    }
  }
}
