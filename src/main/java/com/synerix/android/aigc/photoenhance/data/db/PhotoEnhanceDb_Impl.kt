package com.synerix.android.aigc.photoenhance.data.db

import aa.f_2

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

import app.task.db.TaskRecordDao
import dao.TaskRecordDao_Impl

import java.util.Collections

import migration.AutoMigration_1_2_Impl

import u9.l_2

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class PhotoEnhanceDb_Impl : PhotoEnhanceDb() {
  /**
   * Lazy, so a single DAO is built on the first getDao call and reused.
   */
  private val _taskRecordDao: Lazy<TaskRecordDao> = lazy {
    TaskRecordDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): z9.c_2 {
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      public override fun a(db: f_2) {
        // The column list here must stay in step with the validation map in f. needCredits
        // defaults to 0 in both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `task_record` (`taskId` TEXT NOT NULL, `inputUri` TEXT NOT NULL, `createAt` INTEGER NOT NULL, `downloadUrl` TEXT, `savedUri` TEXT, `needCredits` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`taskId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must equal the first hash passed to RoomOpenHelper below. Change both
        // together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0809dc2598829243a2edaaf81257b5e0')")
      }

      public override fun b(db: f_2) {
        db.execSQL("DROP TABLE IF EXISTS `task_record`")
      }

      public override fun c(db: f_2) {
      }

      public override fun d(db: f_2) {
        // The database is stored before the tracker and callbacks run, so both see it set.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            callback.a(db)
          }
        }
      }

      public override fun e(db: f_2) {
        h40.f_2.b(ba.a_2(db));
      }

      public override fun f(db: f_2): RoomOpenHelper.ValidationResult {
        // Expected schema, compared with the table read from disk. Any column change needs the
        // CREATE statement and this map updated together.
        val _columnsTaskRecord: HashMap<String, l_2.a_2> = HashMap<String, l_2.a_2>(6)
        _columnsTaskRecord.put("taskId", l_2.a_2(1, "taskId", "TEXT", null, true, 1))
        _columnsTaskRecord.put("inputUri", l_2.a_2(0, "inputUri", "TEXT", null, true, 1))
        _columnsTaskRecord.put("createAt", l_2.a_2(0, "createAt", "INTEGER", null, true, 1))
        _columnsTaskRecord.put("downloadUrl", l_2.a_2(0, "downloadUrl", "TEXT", null, false, 1))
        _columnsTaskRecord.put("savedUri", l_2.a_2(0, "savedUri", "TEXT", null, false, 1))
        _columnsTaskRecord.put("needCredits", l_2.a_2(0, "needCredits", "INTEGER", "0", true, 1))
        // The table declares no foreign keys and no indices
        val _foreignKeysTaskRecord: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesTaskRecord: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoTaskRecord: l_2 = l_2("task_record", _columnsTaskRecord, _foreignKeysTaskRecord, _indicesTaskRecord)
        val _existingTaskRecord: l_2 = l_2.a(db, "task_record")
        // On a mismatch, the failure message holds both the expected and the found schema.
        if (!_infoTaskRecord.equals(_existingTaskRecord)) {
          return RoomOpenHelper.ValidationResult(false, "task_record(com.synerix.android.aigc.photoenhance.data.db.entity.PhotoEnhanceRecord).\n"
              + " Expected:\n" + _infoTaskRecord + "\n"
              + " Found:\n" + _existingTaskRecord)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "0809dc2598829243a2edaaf81257b5e0", "349d0e78121eb347d857d68b744b89a5")
    val _sqliteConfig: z9.c_2.b_2 = z9.c_2.b_2(config.context, config.name, _openCallback, false, false)
    val _helper: z9.c_2 = config.sqliteOpenHelperFactory.a(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // task_record is the only table whose changes are tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "task_record")
  }

  public override fun clearAllTables() {
    // The delete and VACUUM block, so this must not run on the main thread.
    super.assertNotMainThread()
    val _db: z9.b_2 = super.getOpenHelper().getWritableDatabase()
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `task_record`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.w0("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM runs only when w() returns false.
      if (!_db.w()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(TaskRecordDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
    val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<Any>, Any>): List<s9.a_2> {
    val _autoMigrations: MutableList<s9.a_2> = mutableListOf<s9.a_2>()
    // Upgrades stored version 1 to 2. This must agree with the Delegate version above.
    _autoMigrations.add(AutoMigration_1_2_Impl(1, 2))
    return _autoMigrations
  }

  public override fun getDao(): TaskRecordDao = _taskRecordDao.value
}
