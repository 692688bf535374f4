/*
 * Concrete Room implementation of PurchaseDatabase. It supplies the SQL that builds a fresh
 * version 4 schema and the checks that an opened schema matches the three entities. It also
 * supplies the migration steps and one lazily created DAO per table. Room calls createOpenDelegate
 * when the database opens: a new file goes through createAllTables, while an older file goes
 * through onPreMigrate, the steps from createAutoMigrations and onValidateSchema. The invalidation
 * tracker, clearAllTables and dropAllTables each list the same three table names, so adding a
 * table means updating every one of these lists.
 */
package com.synerix.android.purchase2.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.synerix.android.purchase2.data.db.dao.EntitlementDao
import com.synerix.android.purchase2.data.db.dao.EntitlementDao_Impl
import com.synerix.android.purchase2.data.db.dao.PurchaseHistoryDao
import com.synerix.android.purchase2.data.db.dao.PurchaseHistoryDao_Impl
import com.synerix.android.purchase2.data.db.dao.PurchaseHistoryRecordDao
import com.synerix.android.purchase2.data.db.dao.PurchaseHistoryRecordDao_Impl
import kotlin.reflect.KClass

@Suppress("unused")
class PurchaseDatabase_Impl : PurchaseDatabase() {
    /**
     * Each DAO is built on first request and then reused; the default lazy delegate is
     * synchronized, so concurrent callers get the same object.
     */
    private val _purchaseHistoryDao: Lazy<PurchaseHistoryDao> = lazy {
        PurchaseHistoryDao_Impl(this)
    }

    private val _entitlementDao: Lazy<EntitlementDao> = lazy {
        EntitlementDao_Impl(this)
    }

    private val _purchaseHistoryRecordDao: Lazy<PurchaseHistoryRecordDao> = lazy {
        PurchaseHistoryRecordDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // The first argument is the schema version, and the first hash string is the same value
        // that createAllTables writes into room_master_table.
        val _openDelegate = object : RoomOpenDelegate(4, "0662318be53d06a8b60b5cf5cb200d3a", "0791e8093271c0e44dd9c062f863b417") {
            override fun createAllTables(connection: SQLiteConnection) {
                // Fresh installs get the current schema directly, so these statements must match,
                // column for column, what the three migrations produce; a new install and an
                // upgraded one must end with identical tables.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `purchase_history` (`product_id` TEXT NOT NULL, `offering_id` TEXT NOT NULL, `subscription_period` TEXT NOT NULL, `free_trial_day_count` INTEGER NOT NULL, `price_currency_code` TEXT NOT NULL, `price` TEXT NOT NULL, `type` TEXT NOT NULL, `price_amount_micros` INTEGER NOT NULL, `purchase_date_ms` INTEGER NOT NULL, PRIMARY KEY(`product_id`))")
                // Same five-column key and empty-string defaults as the table that the version 2
                // to 3 migration builds.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `entitlement` (`entitlementId` TEXT NOT NULL, `expiresDateMs` INTEGER NOT NULL, `purchaseDateMs` INTEGER NOT NULL, `productIdentifier` TEXT NOT NULL, `isInTrialPeriod` INTEGER NOT NULL, `environment` TEXT, `paymentState` INTEGER NOT NULL, `autoRenew` INTEGER NOT NULL, `originalTransactionId` TEXT NOT NULL DEFAULT '', `transactionId` TEXT NOT NULL DEFAULT '', `userId` TEXT NOT NULL, `expiredFromServe` INTEGER NOT NULL, PRIMARY KEY(`entitlementId`, `productIdentifier`, `userId`, `originalTransactionId`, `transactionId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `purchase_history_record` (`purchaseToken` TEXT NOT NULL, `userId` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, `productId` TEXT NOT NULL, PRIMARY KEY(`purchaseToken`))")
                // room_master_table keeps the identity hash that Room reads back on later opens.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0662318be53d06a8b60b5cf5cb200d3a')")
            }

            // Drops only the three entity tables; room_master_table is left in place.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `purchase_history`")
                connection.execSQL("DROP TABLE IF EXISTS `entitlement`")
                connection.execSQL("DROP TABLE IF EXISTS `purchase_history_record`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            // Attaches the invalidation tracker to this connection on every open, so change
            // notifications for the tracked tables work.
            override fun onOpen(connection: SQLiteConnection) {
                this@PurchaseDatabase_Impl.internalInitInvalidationTracker(connection)
            }

            // Runs before any migration step; none of the three tables here is declared as a
            // full-text table.
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Builds the expected TableInfo for each entity and compares it with what SQLite
            // reports. The first mismatch returns a failure that names the table and prints both
            // descriptions, and Room then refuses to open the database.
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val _columnsPurchaseHistory = mutableMapOf<String, Column>()
                // In Column, the fourth argument is the 1-based position in the primary key, with
                // 0 for columns outside it, and the fifth argument is the default value as SQL
                // text.
                _columnsPurchaseHistory.put("product_id", Column("product_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseHistory.put("offering_id", Column("offering_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseHistory.put("subscription_period", Column("subscription_period", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseHistory.put("free_trial_day_count", Column("free_trial_day_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseHistory.put("price_currency_code", Column("price_currency_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseHistory.put("price", Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseHistory.put("type", Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseHistory.put("price_amount_micros", Column("price_amount_micros", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseHistory.put("purchase_date_ms", Column("purchase_date_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Empty sets: none of the tables declares foreign keys or indices, so the existing
                // table must have none either.
                val _foreignKeysPurchaseHistory = mutableSetOf<ForeignKey>()
                val _indicesPurchaseHistory = mutableSetOf<Index>()
                val _infoPurchaseHistory = TableInfo("purchase_history", _columnsPurchaseHistory, _foreignKeysPurchaseHistory, _indicesPurchaseHistory)
                val _existingPurchaseHistory = TableInfo.read(connection, "purchase_history")
                // The comparison covers column names, types, nullability and primary-key
                // positions, together with the foreign-key and index sets.
                if (!_infoPurchaseHistory.equals(_existingPurchaseHistory)) {
                    return ValidationResult(false, "purchase_history(com.synerix.android.purchase2.data.entity.history.PurchaseHistory).\n Expected:\n" + _infoPurchaseHistory + "\n Found:\n" + _existingPurchaseHistory)
                }
                val _columnsEntitlement = mutableMapOf<String, Column>()
                // Key order for entitlement is entitlementId 1, productIdentifier 2, userId 3,
                // originalTransactionId 4 and transactionId 5, matching the PRIMARY KEY clause in
                // createAllTables.
                _columnsEntitlement.put("entitlementId", Column("entitlementId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntitlement.put("expiresDateMs", Column("expiresDateMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntitlement.put("purchaseDateMs", Column("purchaseDateMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntitlement.put("productIdentifier", Column("productIdentifier", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntitlement.put("isInTrialPeriod", Column("isInTrialPeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // environment is the only nullable column in any of the three tables.
                _columnsEntitlement.put("environment", Column("environment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntitlement.put("paymentState", Column("paymentState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntitlement.put("autoRenew", Column("autoRenew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The "''" default matches DEFAULT '' in the 2 to 3 migration and in
                // createAllTables; a change on one side only would make the tables disagree.
                _columnsEntitlement.put("originalTransactionId", Column("originalTransactionId", "TEXT", true, 4, "''", TableInfo.CREATED_FROM_ENTITY))
                _columnsEntitlement.put("transactionId", Column("transactionId", "TEXT", true, 5, "''", TableInfo.CREATED_FROM_ENTITY))
                _columnsEntitlement.put("userId", Column("userId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntitlement.put("expiredFromServe", Column("expiredFromServe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysEntitlement = mutableSetOf<ForeignKey>()
                val _indicesEntitlement = mutableSetOf<Index>()
                val _infoEntitlement = TableInfo("entitlement", _columnsEntitlement, _foreignKeysEntitlement, _indicesEntitlement)
                val _existingEntitlement = TableInfo.read(connection, "entitlement")
                if (!_infoEntitlement.equals(_existingEntitlement)) {
                    return ValidationResult(false, "entitlement(com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean).\n Expected:\n" + _infoEntitlement + "\n Found:\n" + _existingEntitlement)
                }
                val _columnsPurchaseHistoryRecord = mutableMapOf<String, Column>()
                // purchase_history_record is keyed by purchaseToken alone, so two records with the
                // same token cannot both be stored; userId is an ordinary column here.
                _columnsPurchaseHistoryRecord.put("purchaseToken", Column("purchaseToken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseHistoryRecord.put("userId", Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseHistoryRecord.put("purchaseTime", Column("purchaseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPurchaseHistoryRecord.put("productId", Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPurchaseHistoryRecord = mutableSetOf<ForeignKey>()
                val _indicesPurchaseHistoryRecord = mutableSetOf<Index>()
                val _infoPurchaseHistoryRecord = TableInfo("purchase_history_record", _columnsPurchaseHistoryRecord, _foreignKeysPurchaseHistoryRecord, _indicesPurchaseHistoryRecord)
                val _existingPurchaseHistoryRecord = TableInfo.read(connection, "purchase_history_record")
                if (!_infoPurchaseHistoryRecord.equals(_existingPurchaseHistoryRecord)) {
                    return ValidationResult(false, "purchase_history_record(com.synerix.android.purchase2.data.entity.history.PurchaseHistoryRecordEntity).\n Expected:\n" + _infoPurchaseHistoryRecord + "\n Found:\n" + _existingPurchaseHistoryRecord)
                }
                // Reached only when all three tables match.
                return ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * There are no shadow or view tables, so the tracker watches exactly the three entity tables,
     * named as in createAllTables.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "purchase_history", "entitlement", "purchase_history_record")
    }

    /**
     * Empty because none of the three auto-migrations declares a spec class.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Maps each DAO interface to the converter classes that its implementation reports it needs.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(PurchaseHistoryDao::class, PurchaseHistoryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(EntitlementDao::class, EntitlementDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(PurchaseHistoryRecordDao::class, PurchaseHistoryRecordDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Room chains these steps by their start and end versions: a version 1 file runs 1→2, 2→3 and
     * 3→4 in turn, while a version 3 file runs only 3→4.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _migrations = mutableListOf<Migration>()
        _migrations.add(PurchaseDatabase_AutoMigration_1_2_Impl())
        _migrations.add(PurchaseDatabase_AutoMigration_2_3_Impl())
        _migrations.add(PurchaseDatabase_AutoMigration_3_4_Impl())
        return _migrations
    }

    /**
     * Deletes the rows of all three tables but keeps the tables; false tells performClear that
     * there are no foreign keys to defer.
     */
    override fun clearAllTables() {
        super.performClear(false, "purchase_history", "entitlement", "purchase_history_record")
    }

    /**
     * Each accessor returns the cached DAO from its lazy field.
     */
    public override fun purchaseHistoryDao(): PurchaseHistoryDao = _purchaseHistoryDao.value

    public override fun entitlementDao(): EntitlementDao = _entitlementDao.value

    public override fun purchaseHistoryRecordDao(): PurchaseHistoryRecordDao = _purchaseHistoryRecordDao.value
}
