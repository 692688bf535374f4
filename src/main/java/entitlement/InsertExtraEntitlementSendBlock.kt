/*
 * Inserts one send record on a given connection through the DAO's shared insert adapter, so a
 * duplicate orderId is ignored.
 */
package entitlement

import androidx.sqlite.SQLiteConnection

internal class InsertExtraEntitlementSendBlock(private val dao: ExtraEntitlementSendDao_Impl, private val item: ExtraEntitlementSendRecord) : (SQLiteConnection) -> Unit {
  public override operator fun invoke(_connection: SQLiteConnection): Unit {
    this.dao.__insertAdapterOfExtraEntitlementSendRecord.insert(_connection, this.item)
  }
}
