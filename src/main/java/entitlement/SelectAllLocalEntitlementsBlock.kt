/*
 * Reads every local_entitlements row into a list of LocalEntitlements. It resolves each column
 * index by name once, then steps through the result rows.
 */
package entitlement

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow

internal class SelectAllLocalEntitlementsBlock : (SQLiteConnection) -> List<LocalEntitlements> {
  public override operator fun invoke(_connection: SQLiteConnection): List<LocalEntitlements> {
    val _sql: String = "SELECT * FROM local_entitlements"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A missing column throws here, before any row is read, instead of reading the wrong slot.
      val _columnIndexOfLocalId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfEntitlementId: Int = getColumnIndexOrThrow(_stmt, "entitlement_id")
      val _columnIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt, "product_identifier")
      val _columnIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchase_date_ms")
      val _columnIndexOfExpiresDateMs: Int = getColumnIndexOrThrow(_stmt, "expires_date_ms")
      val _result: MutableList<LocalEntitlements> = mutableListOf<LocalEntitlements>()
      // step returns false once the rows are exhausted, so an empty table yields an empty list.
      while (_stmt.step()) {
        val _tmpLocalId: Int?
        if (_stmt.isNull(_columnIndexOfLocalId)) {
          _tmpLocalId = null
        } else {
          _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId).toInt()
        }
        val _tmpEntitlementId: String
        // These columns are NOT NULL in the schema, so they are read without null checks.
        _tmpEntitlementId = _stmt.getText(_columnIndexOfEntitlementId)
        val _tmpProductIdentifier: String
        _tmpProductIdentifier = _stmt.getText(_columnIndexOfProductIdentifier)
        val _tmpPurchaseDateMs: Long
        _tmpPurchaseDateMs = _stmt.getLong(_columnIndexOfPurchaseDateMs)
        val _tmpExpiresDateMs: Long
        _tmpExpiresDateMs = _stmt.getLong(_columnIndexOfExpiresDateMs)
        _result.add(LocalEntitlements(_tmpLocalId, _tmpEntitlementId, _tmpProductIdentifier,
            _tmpPurchaseDateMs, _tmpExpiresDateMs))
      }
      return _result
    } finally {
      // Runs on both the return path and the exception path, so the statement is always closed.
      _stmt.close()
    }
  }
}
