/*
 * Carries out every EntitlementDao call against a RoomDatabase through prepared SQLite statements.
 * The public methods only choose how a query runs. Blocking reads go through performBlocking as
 * read-only without a transaction, blocking writes run inside a write transaction, and Flow reads
 * go through createFlow, which watches the entitlement table. The work itself sits in private
 * companion functions: each one prepares a statement, binds its arguments, steps through the rows,
 * maps columns into EntitlementsBean and closes the statement in a finally block. Inserts share
 * one adapter built in init, and its column list must stay in step with its bind indexes.
 */
package com.synerix.android.purchase2.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The database is given at construction, and no results are cached, so each call reads the current
 * table.
 */
public class EntitlementDao_Impl(
  __db: RoomDatabase,
) : EntitlementDao {
  /**
   * Every call hands this database to performBlocking or createFlow. It is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * insert and insertAll both reuse this adapter. Its SQL and its bind calls are where bean fields
   * are matched to column positions on the write path.
   */
  private val __insertAdapterOfEntitlementsBean: EntityInsertAdapter<EntitlementsBean>
  /**
   * Both fields are assigned here, before any DAO method can run.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfEntitlementsBean = object : EntityInsertAdapter<EntitlementsBean>() {
      // INSERT OR REPLACE deletes a row that clashes on the table's key and writes the new one,
      // matching the DAO's REPLACE strategy. The twelve placeholders are filled by bind in this
      // column order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `entitlement` (`entitlementId`,`expiresDateMs`,`purchaseDateMs`,`productIdentifier`,`isInTrialPeriod`,`environment`,`paymentState`,`autoRenew`,`originalTransactionId`,`transactionId`,`userId`,`expiredFromServe`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and follow the column list above. Adding or moving a column means
      // changing both the list and every index here.
      protected override fun bind(statement: SQLiteStatement, entity: EntitlementsBean) {
        statement.bindText(1, entity.entitlementId)
        statement.bindLong(2, entity.expiresDateMs)
        statement.bindLong(3, entity.purchaseDateMs)
        statement.bindText(4, entity.productIdentifier)
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers turn any
        // non-zero value back into true.
        val _tmp: Int = if (entity.isInTrialPeriod) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        // environment is the only nullable field written, so it alone gets bindNull. The other
        // text fields are bound as non-null strings.
        val _tmpEnvironment: String? = entity.environment
        if (_tmpEnvironment == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpEnvironment)
        }
        // paymentState widens from Int to Long for binding; the readers narrow it back with toInt.
        statement.bindLong(7, entity.paymentState.toLong())
        val _tmp_1: Int = if (entity.autoRenew) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindText(9, entity.originalTransactionId)
        statement.bindText(10, entity.transactionId)
        statement.bindText(11, entity.userId)
        val _tmp_2: Int = if (entity.expiredFromServe) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
      }
    }
  }

  /**
   * performBlocking runs the block with isReadOnly true and no transaction, and it blocks the
   * calling thread until the whole list is built.
   */
  public override fun getAllEntitlements(): List<EntitlementsBean> {
    return performBlocking(__db, true, false) { _connection ->
      getAllEntitlementsOnConnection(_connection)
    }
  }

  /**
   * createFlow runs the query when the flow is collected and again whenever the entitlement table
   * is written through this database, emitting a fresh list each time. The false argument means
   * the query is not wrapped in a transaction.
   */
  public override fun getAllEntitlementsAsFlow(): Flow<List<EntitlementsBean>> {
    return createFlow(__db, false, arrayOf("entitlement")) { _connection ->
      getAllEntitlementsAsFlowOnConnection(_connection)
    }
  }

  /**
   * Writes use isReadOnly false and a transaction, so the insert is committed as a whole or rolled
   * back.
   */
  public override fun insert(item: EntitlementsBean) {
    performBlocking(__db, false, true) { _connection ->
      this.__insertAdapterOfEntitlementsBean.insert(_connection, item)
    }
  }

  /**
   * All items go in one transaction, so if one insert throws, none of the list is kept. An empty
   * list writes nothing. When two items clash on the key, only the later one remains.
   */
  public override fun insertAll(items: List<EntitlementsBean>) {
    performBlocking(__db, false, true) { _connection ->
      this.__insertAdapterOfEntitlementsBean.insert(_connection, items)
    }
  }

  /**
   * Takes the same read path as getAllEntitlements, limited to rows whose expiredFromServe is 0.
   */
  public override fun getAllMaybeValidEntitlements(): List<EntitlementsBean> {
    return performBlocking(__db, true, false) { _connection ->
      getAllMaybeValidEntitlementsOnConnection(_connection)
    }
  }

  /**
   * After confirmLocalEntitlementExpiration flags a row, the next emission no longer contains it.
   */
  public override fun getAllMaybeValidEntitlementsAsFlow(): Flow<List<EntitlementsBean>> {
    return createFlow(__db, false, arrayOf("entitlement")) { _connection ->
      getAllMaybeValidEntitlementsAsFlowOnConnection(_connection)
    }
  }

  /**
   * Gives null when no row matches. If several rows share the id, only the first one stepped to is
   * returned.
   */
  public override fun getByOriginOrderId(orderId: String): EntitlementsBean? =
      performBlocking(__db, true, false) { _connection ->
    getByOriginOrderIdOnConnection(orderId, _connection)
  }

  /**
   * Only rows whose productIdentifier equals that exact text are removed; rows for other products
   * stay.
   */
  public override fun deleteWebPayEntitlements() {
    performBlocking(__db, false, true) { _connection ->
      deleteWebPayEntitlementsOnConnection(_connection)
    }
  }

  /**
   * Keeps only rows whose originalTransactionId begins with free-order. SQLite LIKE ignores ASCII
   * case by default, so a FREE-ORDER prefix is kept as well.
   */
  public override fun deleteAllOnlineEntitlements() {
    performBlocking(__db, false, true) { _connection ->
      deleteAllOnlineEntitlementsOnConnection(_connection)
    }
  }

  /**
   * The SQL is passed with two ? placeholders. orderId binds to the first and nowMills to the
   * second, so their order in the string has to stay as it is.
   */
  public override fun confirmLocalEntitlementExpiration(orderId: String, nowMills: Long) {
    performBlocking(__db, false, true) { _connection ->
      runConfirmLocalEntitlementExpiration("UPDATE entitlement SET expiredFromServe=1 WHERE originalTransactionId=? AND expiresDateMs != 0 AND expiresDateMs < ?",
          orderId, nowMills, _connection)
    }
  }

  /**
   * The value comes from column 0 of the first row, read on the read-only path.
   */
  public override fun getNewestUserId(): String? =
      performBlocking(__db, true, false) { _connection ->
    getNewestUserIdOnConnection(_connection)
  }

  /**
   * limit fills the single placeholder after LIMIT.
   */
  public override fun getAllUserIds(limit: Int): List<String> =
      performBlocking(__db, true, false) { _connection ->
    runGetAllUserIds("SELECT DISTINCT(userId) FROM entitlement WHERE length(userId)>0 AND productIdentifier NOT LIKE \"%free-product%\" AND productIdentifier NOT LIKE \"%web-pay-product%\" ORDER BY purchaseDateMs DESC LIMIT ?",
        limit, _connection)
  }

  public companion object {
    /**
     * The list is empty because every column maps directly to text or Long, with Int and Boolean
     * carried through Long, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Prepares the UPDATE, binds both arguments and steps once, which runs the UPDATE to
     * completion. The statement is closed even if binding or stepping throws.
     */
    private fun runConfirmLocalEntitlementExpiration(
      sql: String,
      orderId: String,
      nowMills: Long,
      _connection: SQLiteConnection,
    ) {
      val _stmt = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orderId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, nowMills)
        // The UPDATE returns no row. When nothing matches, or the expiry is 0 or not yet past,
        // nothing changes and no error is raised.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Builds the list for getAllEntitlements. It looks up each column position by name once, then
     * fills one bean per step, in descending purchaseDateMs order.
     */
    private fun getAllEntitlementsOnConnection(_connection: SQLiteConnection):
        List<EntitlementsBean> {
      val _sql: String = "SELECT * FROM entitlement ORDER BY purchaseDateMs DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // getColumnIndexOrThrow throws when a column is missing from the result, so a renamed
        // column fails here before any row is read.
        val _cursorIndexOfEntitlementId: Int = getColumnIndexOrThrow(_stmt, "entitlementId")
        val _cursorIndexOfExpiresDateMs: Int = getColumnIndexOrThrow(_stmt, "expiresDateMs")
        val _cursorIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchaseDateMs")
        val _cursorIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt, "productIdentifier")
        val _cursorIndexOfIsInTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "isInTrialPeriod")
        val _cursorIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
        val _cursorIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "paymentState")
        val _cursorIndexOfAutoRenew: Int = getColumnIndexOrThrow(_stmt, "autoRenew")
        val _cursorIndexOfOriginalTransactionId: Int = getColumnIndexOrThrow(_stmt, "originalTransactionId")
        val _cursorIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transactionId")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _cursorIndexOfExpiredFromServe: Int = getColumnIndexOrThrow(_stmt, "expiredFromServe")
        // The list stays empty when the table has no rows; the loop ends once step returns false.
        val _result: MutableList<EntitlementsBean> = ArrayList<EntitlementsBean>()
        while (_stmt.step()) {
          val _item: EntitlementsBean
          val _tmpEntitlementId: String
          _tmpEntitlementId = _stmt.getText(_cursorIndexOfEntitlementId)
          val _tmpExpiresDateMs: Long
          _tmpExpiresDateMs = _stmt.getLong(_cursorIndexOfExpiresDateMs)
          val _tmpPurchaseDateMs: Long
          _tmpPurchaseDateMs = _stmt.getLong(_cursorIndexOfPurchaseDateMs)
          val _tmpProductIdentifier: String
          _tmpProductIdentifier = _stmt.getText(_cursorIndexOfProductIdentifier)
          val _tmpIsInTrialPeriod: Boolean
          val _tmp: Int
          // A stored 0 reads as false, and any other value, such as 2, reads as true.
          _tmp = _stmt.getLong(_cursorIndexOfIsInTrialPeriod).toInt()
          _tmpIsInTrialPeriod = _tmp != 0
          val _tmpEnvironment: String?
          if (_stmt.isNull(_cursorIndexOfEnvironment)) {
            _tmpEnvironment = null
          } else {
            _tmpEnvironment = _stmt.getText(_cursorIndexOfEnvironment)
          }
          val _tmpPaymentState: Int
          // The stored Long is narrowed to Int to match the bean's field.
          _tmpPaymentState = _stmt.getLong(_cursorIndexOfPaymentState).toInt()
          val _tmpAutoRenew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfAutoRenew).toInt()
          _tmpAutoRenew = _tmp_1 != 0
          val _tmpOriginalTransactionId: String
          _tmpOriginalTransactionId = _stmt.getText(_cursorIndexOfOriginalTransactionId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_cursorIndexOfTransactionId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
          val _tmpExpiredFromServe: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfExpiredFromServe).toInt()
          _tmpExpiredFromServe = _tmp_2 != 0
          // Arguments follow the bean constructor's order, which matches the insert column list:
          // id, expiry, purchase time, product, trial, environment, payment state, auto-renew,
          // original and current transaction ids, userId, expiredFromServe.
          _item =
              EntitlementsBean(_tmpEntitlementId,_tmpExpiresDateMs,_tmpPurchaseDateMs,_tmpProductIdentifier,_tmpIsInTrialPeriod,_tmpEnvironment,_tmpPaymentState,_tmpAutoRenew,_tmpOriginalTransactionId,_tmpTransactionId,_tmpUserId,_tmpExpiredFromServe)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closing in finally releases the statement even if mapping throws partway through the
        // rows.
        _stmt.close()
      }
    }

    /**
     * Uses the same mapping as getAllEntitlementsOnConnection. createFlow calls it once per
     * emission, so each emission is a new list read from the table as it is then.
     */
    private fun getAllEntitlementsAsFlowOnConnection(_connection: SQLiteConnection):
        List<EntitlementsBean> {
      val _sql: String = "SELECT * FROM entitlement ORDER BY purchaseDateMs DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _cursorIndexOfEntitlementId: Int = getColumnIndexOrThrow(_stmt, "entitlementId")
        val _cursorIndexOfExpiresDateMs: Int = getColumnIndexOrThrow(_stmt, "expiresDateMs")
        val _cursorIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchaseDateMs")
        val _cursorIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt, "productIdentifier")
        val _cursorIndexOfIsInTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "isInTrialPeriod")
        val _cursorIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
        val _cursorIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "paymentState")
        val _cursorIndexOfAutoRenew: Int = getColumnIndexOrThrow(_stmt, "autoRenew")
        val _cursorIndexOfOriginalTransactionId: Int = getColumnIndexOrThrow(_stmt, "originalTransactionId")
        val _cursorIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transactionId")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _cursorIndexOfExpiredFromServe: Int = getColumnIndexOrThrow(_stmt, "expiredFromServe")
        val _result: MutableList<EntitlementsBean> = ArrayList<EntitlementsBean>()
        // Each row is mapped exactly as in the blocking read: non-zero booleans read as true and
        // environment may be null.
        while (_stmt.step()) {
          val _item: EntitlementsBean
          val _tmpEntitlementId: String
          _tmpEntitlementId = _stmt.getText(_cursorIndexOfEntitlementId)
          val _tmpExpiresDateMs: Long
          _tmpExpiresDateMs = _stmt.getLong(_cursorIndexOfExpiresDateMs)
          val _tmpPurchaseDateMs: Long
          _tmpPurchaseDateMs = _stmt.getLong(_cursorIndexOfPurchaseDateMs)
          val _tmpProductIdentifier: String
          _tmpProductIdentifier = _stmt.getText(_cursorIndexOfProductIdentifier)
          val _tmpIsInTrialPeriod: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfIsInTrialPeriod).toInt()
          _tmpIsInTrialPeriod = _tmp != 0
          val _tmpEnvironment: String?
          if (_stmt.isNull(_cursorIndexOfEnvironment)) {
            _tmpEnvironment = null
          } else {
            _tmpEnvironment = _stmt.getText(_cursorIndexOfEnvironment)
          }
          val _tmpPaymentState: Int
          _tmpPaymentState = _stmt.getLong(_cursorIndexOfPaymentState).toInt()
          val _tmpAutoRenew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfAutoRenew).toInt()
          _tmpAutoRenew = _tmp_1 != 0
          val _tmpOriginalTransactionId: String
          _tmpOriginalTransactionId = _stmt.getText(_cursorIndexOfOriginalTransactionId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_cursorIndexOfTransactionId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
          val _tmpExpiredFromServe: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfExpiredFromServe).toInt()
          _tmpExpiredFromServe = _tmp_2 != 0
          _item =
              EntitlementsBean(_tmpEntitlementId,_tmpExpiresDateMs,_tmpPurchaseDateMs,_tmpProductIdentifier,_tmpIsInTrialPeriod,_tmpEnvironment,_tmpPaymentState,_tmpAutoRenew,_tmpOriginalTransactionId,_tmpTransactionId,_tmpUserId,_tmpExpiredFromServe)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Uses the same mapping with the WHERE NOT expiredFromServe filter. SQLite passes rows with
     * flag 0 and skips rows with 1 before any mapping happens.
     */
    private fun getAllMaybeValidEntitlementsOnConnection(_connection: SQLiteConnection):
        List<EntitlementsBean> {
      val _sql: String =
          "SELECT * FROM entitlement WHERE NOT expiredFromServe ORDER BY purchaseDateMs DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _cursorIndexOfEntitlementId: Int = getColumnIndexOrThrow(_stmt, "entitlementId")
        val _cursorIndexOfExpiresDateMs: Int = getColumnIndexOrThrow(_stmt, "expiresDateMs")
        val _cursorIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchaseDateMs")
        val _cursorIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt, "productIdentifier")
        val _cursorIndexOfIsInTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "isInTrialPeriod")
        val _cursorIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
        val _cursorIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "paymentState")
        val _cursorIndexOfAutoRenew: Int = getColumnIndexOrThrow(_stmt, "autoRenew")
        val _cursorIndexOfOriginalTransactionId: Int = getColumnIndexOrThrow(_stmt, "originalTransactionId")
        val _cursorIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transactionId")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _cursorIndexOfExpiredFromServe: Int = getColumnIndexOrThrow(_stmt, "expiredFromServe")
        val _result: MutableList<EntitlementsBean> = ArrayList<EntitlementsBean>()
        // Rows arrive already filtered and sorted by SQLite; this loop only converts them.
        while (_stmt.step()) {
          val _item: EntitlementsBean
          val _tmpEntitlementId: String
          _tmpEntitlementId = _stmt.getText(_cursorIndexOfEntitlementId)
          val _tmpExpiresDateMs: Long
          _tmpExpiresDateMs = _stmt.getLong(_cursorIndexOfExpiresDateMs)
          val _tmpPurchaseDateMs: Long
          _tmpPurchaseDateMs = _stmt.getLong(_cursorIndexOfPurchaseDateMs)
          val _tmpProductIdentifier: String
          _tmpProductIdentifier = _stmt.getText(_cursorIndexOfProductIdentifier)
          val _tmpIsInTrialPeriod: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfIsInTrialPeriod).toInt()
          _tmpIsInTrialPeriod = _tmp != 0
          val _tmpEnvironment: String?
          if (_stmt.isNull(_cursorIndexOfEnvironment)) {
            _tmpEnvironment = null
          } else {
            _tmpEnvironment = _stmt.getText(_cursorIndexOfEnvironment)
          }
          val _tmpPaymentState: Int
          _tmpPaymentState = _stmt.getLong(_cursorIndexOfPaymentState).toInt()
          val _tmpAutoRenew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfAutoRenew).toInt()
          _tmpAutoRenew = _tmp_1 != 0
          val _tmpOriginalTransactionId: String
          _tmpOriginalTransactionId = _stmt.getText(_cursorIndexOfOriginalTransactionId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_cursorIndexOfTransactionId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
          val _tmpExpiredFromServe: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfExpiredFromServe).toInt()
          _tmpExpiredFromServe = _tmp_2 != 0
          _item =
              EntitlementsBean(_tmpEntitlementId,_tmpExpiresDateMs,_tmpPurchaseDateMs,_tmpProductIdentifier,_tmpIsInTrialPeriod,_tmpEnvironment,_tmpPaymentState,_tmpAutoRenew,_tmpOriginalTransactionId,_tmpTransactionId,_tmpUserId,_tmpExpiredFromServe)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * This is the Flow form of the filtered read. Each emission reruns the filter, so a row
     * flagged since the previous emission is missing from the next list.
     */
    private fun getAllMaybeValidEntitlementsAsFlowOnConnection(_connection: SQLiteConnection):
        List<EntitlementsBean> {
      val _sql: String =
          "SELECT * FROM entitlement WHERE NOT expiredFromServe ORDER BY purchaseDateMs DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _cursorIndexOfEntitlementId: Int = getColumnIndexOrThrow(_stmt, "entitlementId")
        val _cursorIndexOfExpiresDateMs: Int = getColumnIndexOrThrow(_stmt, "expiresDateMs")
        val _cursorIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchaseDateMs")
        val _cursorIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt, "productIdentifier")
        val _cursorIndexOfIsInTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "isInTrialPeriod")
        val _cursorIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
        val _cursorIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "paymentState")
        val _cursorIndexOfAutoRenew: Int = getColumnIndexOrThrow(_stmt, "autoRenew")
        val _cursorIndexOfOriginalTransactionId: Int = getColumnIndexOrThrow(_stmt, "originalTransactionId")
        val _cursorIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transactionId")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _cursorIndexOfExpiredFromServe: Int = getColumnIndexOrThrow(_stmt, "expiredFromServe")
        val _result: MutableList<EntitlementsBean> = ArrayList<EntitlementsBean>()
        // The loop builds a fresh list on every emission; lists from earlier emissions are not
        // reused.
        while (_stmt.step()) {
          val _item: EntitlementsBean
          val _tmpEntitlementId: String
          _tmpEntitlementId = _stmt.getText(_cursorIndexOfEntitlementId)
          val _tmpExpiresDateMs: Long
          _tmpExpiresDateMs = _stmt.getLong(_cursorIndexOfExpiresDateMs)
          val _tmpPurchaseDateMs: Long
          _tmpPurchaseDateMs = _stmt.getLong(_cursorIndexOfPurchaseDateMs)
          val _tmpProductIdentifier: String
          _tmpProductIdentifier = _stmt.getText(_cursorIndexOfProductIdentifier)
          val _tmpIsInTrialPeriod: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfIsInTrialPeriod).toInt()
          _tmpIsInTrialPeriod = _tmp != 0
          val _tmpEnvironment: String?
          if (_stmt.isNull(_cursorIndexOfEnvironment)) {
            _tmpEnvironment = null
          } else {
            _tmpEnvironment = _stmt.getText(_cursorIndexOfEnvironment)
          }
          val _tmpPaymentState: Int
          _tmpPaymentState = _stmt.getLong(_cursorIndexOfPaymentState).toInt()
          val _tmpAutoRenew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfAutoRenew).toInt()
          _tmpAutoRenew = _tmp_1 != 0
          val _tmpOriginalTransactionId: String
          _tmpOriginalTransactionId = _stmt.getText(_cursorIndexOfOriginalTransactionId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_cursorIndexOfTransactionId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
          val _tmpExpiredFromServe: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfExpiredFromServe).toInt()
          _tmpExpiredFromServe = _tmp_2 != 0
          _item =
              EntitlementsBean(_tmpEntitlementId,_tmpExpiresDateMs,_tmpPurchaseDateMs,_tmpProductIdentifier,_tmpIsInTrialPeriod,_tmpEnvironment,_tmpPaymentState,_tmpAutoRenew,_tmpOriginalTransactionId,_tmpTransactionId,_tmpUserId,_tmpExpiredFromServe)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Runs the DELETE with a single step. When no row matches, nothing is removed and no error is
     * raised.
     */
    private fun deleteWebPayEntitlementsOnConnection(_connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM entitlement WHERE productIdentifier=\"web-pay-product\""
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * A single step deletes every row not starting with free-order. Rows written by
     * addOrAppendLocalEntitlement with its default orderId survive this.
     */
    private fun deleteAllOnlineEntitlementsOnConnection(_connection: SQLiteConnection) {
      val _sql: String =
          "DELETE FROM entitlement WHERE originalTransactionId NOT LIKE \"free-order%\""
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Steps at most once, so only the first row is read. Gives null when no row has a non-empty
     * userId.
     */
    private fun getNewestUserIdOnConnection(_connection: SQLiteConnection): String? {
      val _sql: String = "SELECT userId FROM entitlement WHERE userId IS NOT NULL AND length(userId)>0"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          // When the first step finds no row, the else branch gives null.
          _result = _tmp
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the id to the single placeholder, looks up the column positions, then maps at most one
     * row; later matches are never stepped to.
     */
    private fun getByOriginOrderIdOnConnection(originalTransactionId: String,
        _connection: SQLiteConnection): EntitlementsBean? {
      val _sql: String = "SELECT * FROM entitlement WHERE originalTransactionId=?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, originalTransactionId)
        val _cursorIndexOfEntitlementId: Int = getColumnIndexOrThrow(_stmt, "entitlementId")
        val _cursorIndexOfExpiresDateMs: Int = getColumnIndexOrThrow(_stmt, "expiresDateMs")
        val _cursorIndexOfPurchaseDateMs: Int = getColumnIndexOrThrow(_stmt, "purchaseDateMs")
        val _cursorIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt, "productIdentifier")
        val _cursorIndexOfIsInTrialPeriod: Int = getColumnIndexOrThrow(_stmt, "isInTrialPeriod")
        val _cursorIndexOfEnvironment: Int = getColumnIndexOrThrow(_stmt, "environment")
        val _cursorIndexOfPaymentState: Int = getColumnIndexOrThrow(_stmt, "paymentState")
        val _cursorIndexOfAutoRenew: Int = getColumnIndexOrThrow(_stmt, "autoRenew")
        val _cursorIndexOfOriginalTransactionId: Int = getColumnIndexOrThrow(_stmt, "originalTransactionId")
        val _cursorIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "transactionId")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _cursorIndexOfExpiredFromServe: Int = getColumnIndexOrThrow(_stmt, "expiredFromServe")
        val _result: EntitlementsBean?
        if (_stmt.step()) {
          val _tmpEntitlementId: String
          _tmpEntitlementId = _stmt.getText(_cursorIndexOfEntitlementId)
          val _tmpExpiresDateMs: Long
          _tmpExpiresDateMs = _stmt.getLong(_cursorIndexOfExpiresDateMs)
          val _tmpPurchaseDateMs: Long
          _tmpPurchaseDateMs = _stmt.getLong(_cursorIndexOfPurchaseDateMs)
          val _tmpProductIdentifier: String
          _tmpProductIdentifier = _stmt.getText(_cursorIndexOfProductIdentifier)
          val _tmpIsInTrialPeriod: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfIsInTrialPeriod).toInt()
          _tmpIsInTrialPeriod = _tmp != 0
          val _tmpEnvironment: String?
          if (_stmt.isNull(_cursorIndexOfEnvironment)) {
            _tmpEnvironment = null
          } else {
            _tmpEnvironment = _stmt.getText(_cursorIndexOfEnvironment)
          }
          val _tmpPaymentState: Int
          _tmpPaymentState = _stmt.getLong(_cursorIndexOfPaymentState).toInt()
          val _tmpAutoRenew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfAutoRenew).toInt()
          _tmpAutoRenew = _tmp_1 != 0
          val _tmpOriginalTransactionId: String
          _tmpOriginalTransactionId = _stmt.getText(_cursorIndexOfOriginalTransactionId)
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_cursorIndexOfTransactionId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId)
          val _tmpExpiredFromServe: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfExpiredFromServe).toInt()
          _tmpExpiredFromServe = _tmp_2 != 0
          // The fields go in the same order as in the list readers.
          _result =
              EntitlementsBean(_tmpEntitlementId,_tmpExpiresDateMs,_tmpPurchaseDateMs,_tmpProductIdentifier,_tmpIsInTrialPeriod,_tmpEnvironment,_tmpPaymentState,_tmpAutoRenew,_tmpOriginalTransactionId,_tmpTransactionId,_tmpUserId,_tmpExpiredFromServe)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds limit as a Long and collects column 0 of each row. LIMIT 0 gives an empty list, and in
     * SQLite a negative limit sets no upper bound.
     */
    private fun runGetAllUserIds(
      sql: String,
      limit: Int,
      _connection: SQLiteConnection,
    ): List<String> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder is the LIMIT value, at index 1.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _result: MutableList<String> = ArrayList<String>()
        while (_stmt.step()) {
          val _item: String
          // DISTINCT makes each userId appear once. No null check is needed, since length(NULL) is
          // NULL and the WHERE clause therefore drops NULL userIds.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        // The list holds at most limit entries, ordered as the query sorts them.
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
