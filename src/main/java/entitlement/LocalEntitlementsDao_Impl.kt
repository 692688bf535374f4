package entitlement

import androidx.datastore.preferences.protobuf.o_2
import androidx.room.g_2
import androidx.room.i0_2
import h40.f_2
import y9.c_2

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class LocalEntitlementsDao_Impl(
  `database`: i0_2,
) : LocalEntitlementsDao {
  val __db: i0_2

  private val __insertAdapterOfLocalEntitlements: g_2<LocalEntitlements>

  private val __deleteAdapterOfLocalEntitlements: o_2<LocalEntitlements>
  init {
    this.__db = `database`
    this.__insertAdapterOfLocalEntitlements = object : g_2<LocalEntitlements>() {
      // OR REPLACE: a row with the same id is overwritten, unlike the IGNORE used for send
      // records.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `local_entitlements` (`id`,`entitlement_id`,`product_identifier`,`purchase_date_ms`,`expires_date_ms`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: c_2, entity: LocalEntitlements) {
        val _tmpLocalId: Int? = entity.id
        // Null ids take their own branch; with an INTEGER PRIMARY KEY a NULL id gets a fresh
        // rowid.
        if (_tmpLocalId == null) {
          statement.g(1)
        } else {
          // The Int id is widened to Long for the INTEGER column.
          statement.c(1, _tmpLocalId.toLong())
        }
        statement.Q(2, entity.entitlementId)
        statement.Q(3, entity.productIdentifier)
        statement.c(4, entity.purchaseDateMs)
        statement.c(5, entity.expiresDateMs)
      }
    }
    this.__deleteAdapterOfLocalEntitlements = object : o_2<LocalEntitlements>() {
      // Deletes by primary key only; the entity's other fields are not compared.
      public override fun I(): String = "DELETE FROM `local_entitlements` WHERE `id` = ?"

      public override fun G(statement: c_2, entity: LocalEntitlements) {
        val _tmpLocalId: Int? = entity.id
        if (_tmpLocalId == null) {
          statement.g(1)
        } else {
          statement.c(1, _tmpLocalId.toLong())
        }
      }
    }
  }

  public override fun getAll(): List<LocalEntitlements> {
    val _functionChain: SelectAllLocalEntitlementsBlock = SelectAllLocalEntitlementsBlock()
    // The List cast is unchecked, which is why UNCHECKED_CAST is suppressed on the class.
    return f_2.d(__db, true, false, _functionChain) as List<LocalEntitlements>
  }

  public override fun deleteByEntitlementId(entitlementId: String) {
    // Matches on entitlement_id rather than id, so one call can remove several rows.
    val _runResult: Unit = f_2.d(__db, false, true, DeleteLocalEntitlementBlock(entitlementId))
  }
}
