/*
 * Stores and reads `purchase_history` rows in a Room database, mapping each row to a
 * `PurchaseHistory` with nine fields in a fixed column order. Writes go through one insert adapter
 * that `init` builds once. Each read prepares its own `SELECT`, resolves column positions by name,
 * steps through the rows and closes the statement in a `finally` block. Every operation runs
 * through `performBlocking` on the shared `RoomDatabase`: the write runs inside a transaction and
 * the reads do not. The parameter positions in `bind` and the column names looked up on read must
 * both match the table's schema.
 */
package com.synerix.android.purchase2.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.synerix.android.purchase2.data.entity.history.PurchaseHistory
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST"])
public class PurchaseHistoryDao_Impl(
  __db: RoomDatabase,
) : PurchaseHistoryDao {
  /**
   * The database handle passed to every `performBlocking` call, which supplies the connection each
   * operation runs on.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfPurchaseHistory: EntityInsertAdapter<PurchaseHistory>
  init {
    this.__db = __db
    this.__insertAdapterOfPurchaseHistory = object : EntityInsertAdapter<PurchaseHistory>() {
      // `INSERT OR REPLACE` handles a clash with an existing row on a primary-key or unique
      // constraint by deleting the old row and writing this one, so saving the same key twice
      // keeps the latest values.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `purchase_history` (`product_id`,`offering_id`,`subscription_period`,`free_trial_day_count`,`price_currency_code`,`price`,`type`,`price_amount_micros`,`purchase_date_ms`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in `createQuery`: position 4 is
      // `free_trial_day_count` and 8 is `price_amount_micros`. Reordering only one side would
      // write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: PurchaseHistory) {
        statement.bindText(1, entity.productId)
        statement.bindText(2, entity.offeringId)
        statement.bindText(3, entity.subscriptionPeriod)
        // The `Int` is widened to `Long` for binding, and both reads narrow it back with `toInt`,
        // so a value written here reads back unchanged.
        statement.bindLong(4, entity.freeTrialDayCount.toLong())
        statement.bindText(5, entity.priceCurrencyCode)
        statement.bindText(6, entity.price)
        statement.bindText(7, entity.type)
        statement.bindLong(8, entity.priceAmountMicros)
        statement.bindLong(9, entity.purchaseDateMs)
      }
    }
  }

  /**
   * Runs the adapter inside a write transaction, so an insert that throws leaves the table
   * unchanged.
   */
  public override fun insert(item: PurchaseHistory): Unit = performBlocking(
      db = __db, isReadOnly = false, inTransaction = true) { _connection:
      SQLiteConnection ->
    __insertAdapterOfPurchaseHistory.insert(_connection, item)
    Unit
  }

  /**
   * Returns every row in whatever order SQLite yields them, since the query has no `ORDER BY`. An
   * empty table gives an empty list.
   */
  public override fun getAll(): List<PurchaseHistory> = performBlocking(
      db = __db, isReadOnly = true, inTransaction = false) { _connection: SQLiteConnection ->
    val _sql: String = "SELECT * FROM purchase_history"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Each column position is resolved by name once, before any row is read. A missing column
      // throws here instead of letting the loop read the wrong field.
      val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "product_id")
      val _columnIndexOfOfferingId: Int = getColumnIndexOrThrow(_stmt, "offering_id")
      val _columnIndexOfSubscriptionPeriod: Int = getColumnIndexOrThrow(_stmt, "subscription_period")
      val _columnIndexOfFreeTrialDayCount: Int = getColumnIndexOrThrow(_stmt, "free_trial_day_count")
      val _columnIndexOfPriceCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "price_currency_code")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfPriceAmountMicros: Int = getColumnIndexOrThrow(_stmt, "price_amount_micros")
      val _columnIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchase_date_ms")
      val _result: MutableList<PurchaseHistory> = mutableListOf()
      // Each `step()` that returns true exposes one row, and the loop ends when `step()` returns
      // false after the last row.
      while (_stmt.step()) {
        val _item: PurchaseHistory
        val _tmpProductId: String
        _tmpProductId = _stmt.getText(_columnIndexOfProductId)
        val _tmpOfferingId: String
        _tmpOfferingId = _stmt.getText(_columnIndexOfOfferingId)
        val _tmpSubscriptionPeriod: String
        _tmpSubscriptionPeriod = _stmt.getText(_columnIndexOfSubscriptionPeriod)
        val _tmpFreeTrialDayCount: Int
        _tmpFreeTrialDayCount = _stmt.getLong(_columnIndexOfFreeTrialDayCount).toInt()
        val _tmpPriceCurrencyCode: String
        _tmpPriceCurrencyCode = _stmt.getText(_columnIndexOfPriceCurrencyCode)
        val _tmpPrice: String
        _tmpPrice = _stmt.getText(_columnIndexOfPrice)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpPriceAmountMicros: Long
        _tmpPriceAmountMicros = _stmt.getLong(_columnIndexOfPriceAmountMicros)
        val _tmpPurchaseDateMs: Long
        _tmpPurchaseDateMs = _stmt.getLong(_columnIndexOfPurchaseDateMs)
        _item =
            PurchaseHistory(_tmpProductId,_tmpOfferingId,_tmpSubscriptionPeriod,_tmpFreeTrialDayCount,_tmpPriceCurrencyCode,_tmpPrice,_tmpType,_tmpPriceAmountMicros,_tmpPurchaseDateMs)
        _result.add(_item)
      }
      _result
    } finally {
      // Closing in `finally` releases the prepared statement even when a column lookup or a read
      // throws.
      _stmt.close()
    }
  }

  /**
   * Looks up a row by `product_id`. If several rows match, only the first one SQLite returns is
   * used, and if none match it throws instead of returning null.
   */
  public override fun findByProductId(productId: String): PurchaseHistory = performBlocking(db =
      __db, isReadOnly = true, inTransaction = false) { _connection: SQLiteConnection ->
    val _sql: String = "SELECT * FROM purchase_history WHERE product_id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Binds `productId` to the single `?` placeholder at position 1, which must happen before
      // the first `step()`.
      _stmt.bindText(_argIndex, productId)
      val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "product_id")
      val _columnIndexOfOfferingId: Int = getColumnIndexOrThrow(_stmt, "offering_id")
      val _columnIndexOfSubscriptionPeriod: Int = getColumnIndexOrThrow(_stmt, "subscription_period")
      val _columnIndexOfFreeTrialDayCount: Int = getColumnIndexOrThrow(_stmt, "free_trial_day_count")
      val _columnIndexOfPriceCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "price_currency_code")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfPriceAmountMicros: Int = getColumnIndexOrThrow(_stmt, "price_amount_micros")
      val _columnIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchase_date_ms")
      val _result: PurchaseHistory
      // Only one `step()` is taken, so any further matching rows are never read.
      if (_stmt.step()) {
        val _tmpProductId: String
        _tmpProductId = _stmt.getText(_columnIndexOfProductId)
        val _tmpOfferingId: String
        _tmpOfferingId = _stmt.getText(_columnIndexOfOfferingId)
        val _tmpSubscriptionPeriod: String
        _tmpSubscriptionPeriod = _stmt.getText(_columnIndexOfSubscriptionPeriod)
        val _tmpFreeTrialDayCount: Int
        _tmpFreeTrialDayCount = _stmt.getLong(_columnIndexOfFreeTrialDayCount).toInt()
        val _tmpPriceCurrencyCode: String
        _tmpPriceCurrencyCode = _stmt.getText(_columnIndexOfPriceCurrencyCode)
        val _tmpPrice: String
        _tmpPrice = _stmt.getText(_columnIndexOfPrice)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpPriceAmountMicros: Long
        _tmpPriceAmountMicros = _stmt.getLong(_columnIndexOfPriceAmountMicros)
        val _tmpPurchaseDateMs: Long
        _tmpPurchaseDateMs = _stmt.getLong(_columnIndexOfPurchaseDateMs)
        _result =
            PurchaseHistory(_tmpProductId,_tmpOfferingId,_tmpSubscriptionPeriod,_tmpFreeTrialDayCount,_tmpPriceCurrencyCode,_tmpPrice,_tmpType,_tmpPriceAmountMicros,_tmpPurchaseDateMs)
      } else {
        // The return type is non-null, so an empty result ends in `IllegalStateException`. Callers
        // must either catch it or only ask for products already stored.
        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.synerix.android.purchase2.`data`.entity.history.PurchaseHistory>.")
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every field is read and written directly as text or an
     * integer, so no type converters are involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
