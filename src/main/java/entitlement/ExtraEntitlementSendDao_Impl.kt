/*
 * Implements the send-record DAO on a RoomDatabase, routing each call through performBlocking. An
 * insert wraps the shared INSERT OR IGNORE adapter in InsertExtraEntitlementSendBlock. A lookup
 * hands an ExtraEntitlementQuery, built from the order id, to the same runner.
 */
package entitlement

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.callbacks2.ExtraEntitlementQuery
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performBlocking

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ExtraEntitlementSendDao_Impl(
  `database`: RoomDatabase,
) : ExtraEntitlementSendDao {
  val __db: RoomDatabase

  /**
   * Not private because InsertExtraEntitlementSendBlock reads it to perform the insert.
   */
  val __insertAdapterOfExtraEntitlementSendRecord: EntityInsertAdapter<ExtraEntitlementSendRecord>
  init {
    this.__db = `database`
    this.__insertAdapterOfExtraEntitlementSendRecord = object : EntityInsertAdapter<ExtraEntitlementSendRecord>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `extra_entitlement_send_record` (`orderId`,`productId`,`userId`,`createdAtMills`,`content`) VALUES (?,?,?,?,?)"

      // Bind positions 1 to 5 must follow the column order in the INSERT statement above.
      public override fun bind(statement: SQLiteStatement, entity: ExtraEntitlementSendRecord) {
        statement.bindText(1, entity.orderId)
        statement.bindText(2, entity.productId)
        statement.bindText(3, entity.userId)
        statement.bindLong(4, entity.createdAtMills)
        statement.bindText(5, entity.content)
      }
    }
  }

  public override fun insert(item: ExtraEntitlementSendRecord) {
    // Runs as a writable call (isReadOnly false) inside a transaction.
    val _runResult: Unit = performBlocking(__db, false, true, InsertExtraEntitlementSendBlock(this, item))
  }

  public override fun findByOrderId(orderId: String): ExtraEntitlementSendRecord? {
    val _functionChain: ExtraEntitlementQuery = ExtraEntitlementQuery(orderId, 1)
    // Runs read-only and outside a transaction, then casts the result to the nullable record, so a
    // missing order id yields null.
    return performBlocking(__db, true, false, _functionChain) as ExtraEntitlementSendRecord?
  }
}
