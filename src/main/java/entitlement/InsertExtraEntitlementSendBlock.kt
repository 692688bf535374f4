package entitlement

import y9.a_2

/**
 * Runs the dao's insert adapter on the given connection; conflicting orderIds are ignored.
 */
internal class InsertExtraEntitlementSendBlock(private val dao: ExtraEntitlementSendDao_Impl, private val item: ExtraEntitlementSendRecord) : (a_2) -> Unit {
  public override operator fun invoke(_connection: a_2): Unit {
    this.dao.__insertAdapterOfExtraEntitlementSendRecord.insert(_connection, this.item)
  }
}
