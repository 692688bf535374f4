/*
 * Implements the local-entitlement DAO on a RoomDatabase by handing SQLite blocks to
 * performBlocking. Reads run SelectAllLocalEntitlementsBlock and deletes run
 * DeleteLocalEntitlementBlock. The constructor also builds per-entity insert and delete adapters
 * keyed on the row id.
 */
package entitlement

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performBlocking

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class LocalEntitlementsDao_Impl(
  `database`: RoomDatabase,
) : LocalEntitlementsDao {
  val __db: RoomDatabase

  private val __insertAdapterOfLocalEntitlements: EntityInsertAdapter<LocalEntitlements>

  private val __deleteAdapterOfLocalEntitlements: EntityDeleteOrUpdateAdapter<LocalEntitlements>
  init {
    this.__db = `database`
    // INSERT OR REPLACE overwrites any existing row with the same id instead of failing.
    this.__insertAdapterOfLocalEntitlements = object : EntityInsertAdapter<LocalEntitlements>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `local_entitlements` (`id`,`entitlement_id`,`product_identifier`,`purchase_date_ms`,`expires_date_ms`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: LocalEntitlements) {
        val _tmpLocalId: Int? = entity.id
        // A null id binds NULL, which makes SQLite choose the integer key itself.
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId.toLong())
        }
        statement.bindText(2, entity.entitlementId)
        statement.bindText(3, entity.productIdentifier)
        statement.bindLong(4, entity.purchaseDateMs)
        statement.bindLong(5, entity.expiresDateMs)
      }
    }
    // Deletes by primary key only. A null id binds NULL, and `id = NULL` matches no row in SQL, so
    // nothing is deleted.
    this.__deleteAdapterOfLocalEntitlements = object : EntityDeleteOrUpdateAdapter<LocalEntitlements>() {
      public override fun createQuery(): String = "DELETE FROM `local_entitlements` WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: LocalEntitlements) {
        val _tmpLocalId: Int? = entity.id
        if (_tmpLocalId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpLocalId.toLong())
        }
      }
    }
  }

  public override fun getAll(): List<LocalEntitlements> {
    val _functionChain: SelectAllLocalEntitlementsBlock = SelectAllLocalEntitlementsBlock()
    // Runs read-only and outside a transaction. The cast matches the block's
    // List<LocalEntitlements> return type.
    return performBlocking(__db, true, false, _functionChain) as List<LocalEntitlements>
  }

  public override fun deleteByEntitlementId(entitlementId: String) {
    // Runs writable and inside a transaction, so a delete of several matching rows completes as
    // one unit.
    val _runResult: Unit = performBlocking(__db, false, true, DeleteLocalEntitlementBlock(entitlementId))
  }
}
