/*
 * Concrete Room database behind PhotoEnhanceDb: it creates, validates and migrates the single
 * task_record table and hands out one lazily built DAO. When the database opens,
 * createOpenHelper's delegate builds the tables on a new file, or moves an older file from version
 * 1 to 2 through getAutoMigrations. It then checks the live schema against the expected column
 * map, and onOpen stores the connection and starts change tracking. clearAllTables,
 * createInvalidationTracker and getDao all work on that one task_record table.
 */
package com.synerix.android.aigc.photoenhance.data.db


import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

import app.task.db.TaskRecordDao
import app.task.db.TaskRecordDao as TaskRecordDao_Impl

import java.util.Collections

import migration.AutoMigration_1_2_Impl

import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.driver.SupportSQLiteConnection

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "DEPRECATION_ERROR", "REDUNDANT_PROJECTION"])
public class PhotoEnhanceDb_Impl : PhotoEnhanceDb() {
  /**
   * Built on the first getDao call and reused after that; Kotlin's default synchronized lazy gives
   * concurrent callers the same instance.
   */
  private val _taskRecordDao: Lazy<TaskRecordDao> = lazy {
    TaskRecordDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 2 is the schema version the opened file must reach.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The column list here must stay in step with the validation map in onValidateSchema. needCredits
        // defaults to 0 in both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `task_record` (`taskId` TEXT NOT NULL, `inputUri` TEXT NOT NULL, `createAt` INTEGER NOT NULL, `downloadUrl` TEXT, `savedUri` TEXT, `needCredits` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`taskId`))")
        // room_master_table keeps one row, id 42, whose identity hash Room compares on open with
        // the hash passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0809dc2598829243a2edaaf81257b5e0')")
      }

      // Drops only task_record, the one table this database defines.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `task_record`")
      }

      // Nothing extra is needed on first creation because createAllTables has already built the
      // schema.
      public override fun onCreate(db: SupportSQLiteDatabase) {
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Saves the connection, starts invalidation tracking on it, then notifies each registered
        // callback; a null callback list is skipped.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Runs before migration steps and removes any FTS sync triggers from the connection.
        dropFtsSyncTriggers(SupportSQLiteConnection(db));
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each Column is (name, type, notNull, primaryKeyPosition, defaultValue, createdFrom):
        // taskId is primary key position 1, only downloadUrl and savedUri may be null, and
        // needCredits expects default "0".
        val _columnsTaskRecord: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsTaskRecord.put("taskId", TableInfo.Column("taskId", "TEXT", true, 1, null, 1))
        _columnsTaskRecord.put("inputUri", TableInfo.Column("inputUri", "TEXT", true, 0, null, 1))
        _columnsTaskRecord.put("createAt", TableInfo.Column("createAt", "INTEGER", true, 0, null, 1))
        _columnsTaskRecord.put("downloadUrl", TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1))
        _columnsTaskRecord.put("savedUri", TableInfo.Column("savedUri", "TEXT", false, 0, null, 1))
        _columnsTaskRecord.put("needCredits", TableInfo.Column("needCredits", "INTEGER", true, 0, "0", 1))
        // The table declares no foreign keys and no indices
        val _foreignKeysTaskRecord: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesTaskRecord: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoTaskRecord: TableInfo = TableInfo("task_record", _columnsTaskRecord, _foreignKeysTaskRecord, _indicesTaskRecord)
        // Reads the table as it exists in the file. Any difference, such as a missing needCredits
        // column, returns a failed result with both Expected and Found layouts in the message.
        val _existingTaskRecord: TableInfo = TableInfo.read(db, "task_record")
        if (!_infoTaskRecord.equals(_existingTaskRecord)) {
          return RoomOpenHelper.ValidationResult(false, "task_record(com.synerix.android.aigc.photoenhance.data.db.entity.PhotoEnhanceRecord).\n"
              + " Expected:\n" + _infoTaskRecord + "\n"
              + " Found:\n" + _existingTaskRecord)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "0809dc2598829243a2edaaf81257b5e0", "349d0e78121eb347d857d68b744b89a5")
    // The two false flags keep the file out of the no-backup directory and disallow data-loss
    // recovery.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The !! throws if the configuration carries no open-helper factory.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables and no views, so change notifications cover task_record alone.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "task_record")
  }

  public override fun clearAllTables() {
    // Must run off the main thread. The finally block ends the transaction even if the delete
    // throws.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `task_record`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full WAL checkpoint writes the deletions into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM runs only when inTransaction() returns false.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // TaskRecordDao needs no type converters.
    _typeConvertersMap.put(TaskRecordDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> {
    // The empty set means the 1 to 2 migration needs no spec class.
    val _autoMigrationSpecsSet: HashSet<Class<out androidx.room.migration.AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    // The only migration, from version 1 to 2, which matches the Delegate version above.
    _autoMigrations.add(AutoMigration_1_2_Impl(1, 2))
    return _autoMigrations
  }

  public override fun getDao(): TaskRecordDao = _taskRecordDao.value
}
