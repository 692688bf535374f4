/*
 * Keeps `purchase_history_record` rows in a Room database, writing lists of
 * `PurchaseHistoryRecordEntity` in one transaction and reading the whole table back. An insert
 * adapter built once in `init` holds the `INSERT` text and maps four entity fields to its
 * placeholders. `getAll` resolves the same four columns by name when it reads, so both sides must
 * match the table's schema.
 */
package com.synerix.android.purchase2.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.synerix.android.purchase2.data.entity.history.PurchaseHistoryRecordEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST"])
public class PurchaseHistoryRecordDao_Impl(
  __db: RoomDatabase,
) : PurchaseHistoryRecordDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPurchaseHistoryRecordEntity:
      EntityInsertAdapter<PurchaseHistoryRecordEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPurchaseHistoryRecordEntity = object :
        EntityInsertAdapter<PurchaseHistoryRecordEntity>() {
      // `INSERT OR IGNORE` keeps the existing row when a new one clashes on a primary-key or
      // unique constraint. Re-inserting a known record is therefore skipped silently, without
      // updating the row or failing.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `purchase_history_record` (`purchaseToken`,`userId`,`purchaseTime`,`productId`) VALUES (?,?,?,?)"

      // Placeholder positions 1 to 4 follow the column order in `createQuery`, with `purchaseTime`
      // as the only integer column.
      protected override fun bind(statement: SQLiteStatement, entity: PurchaseHistoryRecordEntity) {
        statement.bindText(1, entity.purchaseToken)
        statement.bindText(2, entity.userId)
        statement.bindLong(3, entity.purchaseTime)
        statement.bindText(4, entity.productId)
      }
    }
  }

  /**
   * The whole list is written in one transaction. If the insert throws, the transaction rolls back
   * and none of the call's rows are kept; rows skipped by `OR IGNORE` raise no error.
   */
  public override fun insert(items: List<PurchaseHistoryRecordEntity>): Unit =
      performBlocking(db = __db, isReadOnly = false, inTransaction = true) {
        _connection: SQLiteConnection ->
    __insertAdapterOfPurchaseHistoryRecordEntity.insert(_connection, items)
    Unit
  }

  /**
   * Reads all rows with no `ORDER BY`, closing the statement in `finally`. An empty table yields
   * an empty list.
   */
  public override fun getAll(): List<PurchaseHistoryRecordEntity> = performBlocking(db = __db,
      isReadOnly = true, inTransaction = false) { _connection: SQLiteConnection ->
    val _sql: String = "SELECT * FROM purchase_history_record"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfPurchaseTime: Int = getColumnIndexOrThrow(_stmt, "purchaseTime")
      val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
      val _result: MutableList<PurchaseHistoryRecordEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PurchaseHistoryRecordEntity
        val _tmpPurchaseToken: String
        _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpPurchaseTime: Long
        _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime)
        val _tmpProductId: String
        _tmpProductId = _stmt.getText(_columnIndexOfProductId)
        _item =
            PurchaseHistoryRecordEntity(_tmpPurchaseToken,_tmpUserId,_tmpPurchaseTime,_tmpProductId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No converters are needed, since every field is bound as plain text or a long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
