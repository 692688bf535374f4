package entitlement

import y9.a_2
import y9.c_2

internal class DeleteLocalEntitlementBlock(private val entitlementId: String) : (a_2) -> Unit {
  public override operator fun invoke(_connection: a_2): Unit {
    val _sql: String = "DELETE  FROM local_entitlements where entitlement_id=?"
    val _stmt: c_2 = _connection.M(_sql)
    try {
      // Placeholders are 1-based, so the single argument binds at index 1.
      var _argIndex: Int = 1
      _stmt.Q(_argIndex, this.entitlementId)
      _stmt.step()
    } finally {
      // Closes the statement even when binding or stepping throws.
      _stmt.close()
    }
  }
}
