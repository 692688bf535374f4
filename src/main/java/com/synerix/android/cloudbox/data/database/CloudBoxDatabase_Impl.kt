/*
 * Implements CloudBoxDatabase for Room with the single table cloud_file. createOpenHelper wires a
 * RoomOpenHelper delegate that creates or drops that table, stores the schema hash in
 * room_master_table, and validates the table's real shape against an expected column map.
 * createInvalidationTracker lets changes to cloud_file reach observers, and cloudFileDao hands out
 * one lazily built CloudFileDao_Impl shared by all callers.
 */
package com.synerix.android.cloudbox.data.database

import dao.CloudFileDao
import dao.CloudFileDao_Impl
import java.util.Collections
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress(names = ["DEPRECATION", "DEPRECATION_ERROR"])
class CloudBoxDatabase_Impl : CloudBoxDatabase() {
  @Volatile
  private var daoInstance: CloudFileDao_Impl? = null

  public override fun createInvalidationTracker(): InvalidationTracker {
    // The schema has no FTS shadow tables and no views, so both maps are empty and only cloud_file
    // is tracked.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "cloud_file")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) is the schema version checked against the one stored in the file. The first hash
    // string passed after the delegate must equal the one written into room_master_table, or
    // opening reports a schema mismatch.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The column types and NOT NULL flags here must match the expected map built in onValidateSchema below,
        // or its check fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cloud_file` (`id` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `size` INTEGER NOT NULL, `thumbnailUrl` TEXT, `downloadLink` TEXT, `savedUri` TEXT, `filePath` TEXT, `fileName` TEXT NOT NULL, `createdAtMs` INTEGER NOT NULL, `remotePath` TEXT, PRIMARY KEY(`id`))")
        // Row id 42 holds the identity hash that RoomOpenHelper reads back on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7baa0213e991504649251dc9a759bdac')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only cloud_file is dropped; room_master_table stays in place.
        db.execSQL("DROP TABLE IF EXISTS `cloud_file`")
        val _callbacks = this@CloudBoxDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            // Each registered callback is only checked for null here.
            _callback.javaClass
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        // Runs when the file is first created, after createAllTables has built the tables.
        val _callbacks = this@CloudBoxDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            // Each registered callback is only checked for null here.
            _callback.javaClass
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored and internalInitInvalidationTracker(db) run before any registered callback sees it.
        this@CloudBoxDatabase_Impl.mDatabase = db
        this@CloudBoxDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks = this@CloudBoxDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            // Callbacks receive onOpen in list order, each with the same open database.
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes Room's FTS content-sync triggers before a migration; this schema declares no FTS
        // table of its own.
        dropFtsSyncTriggers(db)
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity of 13 matches the thirteen columns created in createAllTables.
        val _columnsCloudFile: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        // Fourth argument 1 marks id as the sole primary-key column; the third is true exactly for
        // NOT NULL columns.
        _columnsCloudFile.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCloudFile.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, 1))
        _columnsCloudFile.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, 1))
        _columnsCloudFile.put("durationMs", TableInfo.Column("durationMs", "INTEGER", true, 0, null, 1))
        _columnsCloudFile.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, 1))
        _columnsCloudFile.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, 1))
        // thumbnailUrl, downloadLink, savedUri, filePath and remotePath pass false for not-null,
        // matching the columns created without NOT NULL.
        _columnsCloudFile.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1))
        _columnsCloudFile.put("downloadLink", TableInfo.Column("downloadLink", "TEXT", false, 0, null, 1))
        _columnsCloudFile.put("savedUri", TableInfo.Column("savedUri", "TEXT", false, 0, null, 1))
        _columnsCloudFile.put("filePath", TableInfo.Column("filePath", "TEXT", false, 0, null, 1))
        _columnsCloudFile.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null, 1))
        _columnsCloudFile.put("createdAtMs", TableInfo.Column("createdAtMs", "INTEGER", true, 0, null, 1))
        _columnsCloudFile.put("remotePath", TableInfo.Column("remotePath", "TEXT", false, 0, null, 1))
        // No foreign keys or indices are expected, so an index added to the table in the file
        // makes the comparison below fail.
        val _foreignKeysCloudFile: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCloudFile: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCloudFile: TableInfo = TableInfo("cloud_file", _columnsCloudFile, _foreignKeysCloudFile,
            _indicesCloudFile)
        // Reads the table's actual columns, keys and indices from the open database.
        val _existingCloudFile: TableInfo = TableInfo.read(db, "cloud_file")
        // For example, if fileName were nullable in the file, its not-null flag differs, equals is
        // false, and the message prints both the Expected and the Found table.
        if (!_infoCloudFile.equals(_existingCloudFile)) {
          return RoomOpenHelper.ValidationResult(false, ("cloud_file(com.synerix.android.cloudbox.data.database.entity.CloudFileEntity).\n"
              + " Expected:\n" + _infoCloudFile + "\n" + " Found:\n" + _existingCloudFile))
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "7baa0213e991504649251dc9a759bdac", "85a0b3950082b19a74b329daa463c5bf")
    // Both false flags keep the file out of the no-backup directory and disallow data loss on
    // recovery.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The !! throws a NullPointerException if the configuration carries no open-helper factory.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  /**
   * No auto-migrations are declared, so the list and the required spec set are both empty.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList()
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    return HashSet()
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _daoClasses: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // CloudFileDao is listed with an empty list because it needs no type converters.
    _daoClasses.put(CloudFileDao::class.java, Collections.emptyList())
    return _daoClasses
  }

  public override fun cloudFileDao(): CloudFileDao {
    // This is the fast path: once the DAO exists, callers return it without taking the lock.
    val _current = daoInstance
    if (_current != null) {
      return _current
    }
    synchronized(this) {
      // The second check inside the lock ensures that two threads passing the first check together
      // still build only one DAO.
      if (daoInstance == null) {
        daoInstance = CloudFileDao_Impl(this)
      }
      return daoInstance!!
    }
  }

  public override fun clearAllTables() {
    // Deletes all rows from cloud_file; false is passed because the schema has no foreign keys to
    // handle.
    performClear(false, "cloud_file")
  }

  public companion object {
    public const val VERSION: Int = 0
  }
}
