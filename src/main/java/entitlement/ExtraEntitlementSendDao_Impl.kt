package entitlement

import androidx.room.g_2
import androidx.room.i0_2
import app.callbacks2.ExtraEntitlementQuery
import h40.f_2
import y9.c_2

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ExtraEntitlementSendDao_Impl(
  `database`: i0_2,
) : ExtraEntitlementSendDao {
  val __db: i0_2

  val __insertAdapterOfExtraEntitlementSendRecord: g_2<ExtraEntitlementSendRecord>
  init {
    this.__db = `database`
    this.__insertAdapterOfExtraEntitlementSendRecord = object : g_2<ExtraEntitlementSendRecord>() {
      // OR IGNORE matches the DAO's IGNORE strategy: an existing orderId keeps its original row.
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `extra_entitlement_send_record` (`orderId`,`productId`,`userId`,`createdAtMills`,`content`) VALUES (?,?,?,?,?)"

      // Indices 1 to 5 follow the column order in the INSERT above; reordering one without the
      // other mismatches the values.
      public override fun bind(statement: c_2, entity: ExtraEntitlementSendRecord) {
        statement.Q(1, entity.orderId)
        statement.Q(2, entity.productId)
        statement.Q(3, entity.userId)
        statement.c(4, entity.createdAtMills)
        statement.Q(5, entity.content)
      }
    }
  }

  /**
   * The result is discarded; a duplicate orderId raises no error.
   */
  public override fun insert(item: ExtraEntitlementSendRecord) {
    val _runResult: Unit = f_2.d(__db, false, true, InsertExtraEntitlementSendBlock(this, item))
  }

  public override fun findByOrderId(orderId: String): ExtraEntitlementSendRecord? {
    val _functionChain: ExtraEntitlementQuery = ExtraEntitlementQuery(orderId, 1)
    return f_2.d(__db, true, false, _functionChain) as ExtraEntitlementSendRecord?
  }
}
