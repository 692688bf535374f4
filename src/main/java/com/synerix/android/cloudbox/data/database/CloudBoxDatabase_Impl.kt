package com.synerix.android.cloudbox.data.database

import dao.CloudFileDao
import dao.CloudFileDao_Impl
import java.util.Collections
import z7.c_2
import z7.h_2
import z7.k_2
import z7.l_2

class CloudBoxDatabase_Impl : CloudBoxDatabase() {
  @Volatile
  private var daoInstance: CloudFileDao_Impl? = null

  /**
   * Only cloud_file is tracked here; there are no shadow tables or views.
   */
  public override fun d(): h_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return h_2(this, _shadowTablesMap, _viewTables, "cloud_file")
  }

  public override fun e(config: c_2): d8.c_2 {
    val _openCallback: l_2 = l_2(config, object : l_2.a_2(1) {
      public override fun a(db: e8.c_2) {
        // The column types and NOT NULL flags here must match the expected map built in f below,
        // or its check fails.
        db.C("CREATE TABLE IF NOT EXISTS `cloud_file` (`id` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `size` INTEGER NOT NULL, `thumbnailUrl` TEXT, `downloadLink` TEXT, `savedUri` TEXT, `filePath` TEXT, `fileName` TEXT NOT NULL, `createdAtMs` INTEGER NOT NULL, `remotePath` TEXT, PRIMARY KEY(`id`))")
        db.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The same string as the first hash passed after this callback; keep the two identical.
        db.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7baa0213e991504649251dc9a759bdac')")
      }

      public override fun b(db: e8.c_2) {
        // Drops cloud_file with every stored row; nothing is copied out first.
        db.C("DROP TABLE IF EXISTS `cloud_file`")
        val _callbacks = this@CloudBoxDatabase_Impl.g
        if (_callbacks != null) {
          for (_callback: k_2.b_2 in _callbacks) {
            // Each registered callback is only checked for null here.
            _callback.javaClass
          }
        }
      }

      public override fun c(db: e8.c_2) {
        val _callbacks = this@CloudBoxDatabase_Impl.g
        if (_callbacks != null) {
          for (_callback: k_2.b_2 in _callbacks) {
            // Each registered callback is only checked for null here.
            _callback.javaClass
          }
        }
      }

      public override fun d(db: e8.c_2) {
        // The database is stored and k(db) run before any registered callback sees it.
        this@CloudBoxDatabase_Impl.a_6 = db
        this@CloudBoxDatabase_Impl.k(db)
        val _callbacks = this@CloudBoxDatabase_Impl.g
        if (_callbacks != null) {
          for (_callback: k_2.b_2 in _callbacks) {
            _callback.a(db)
          }
        }
      }

      public override fun e(db: e8.c_2) {
        b8.b_2.a(db)
      }

      // Rebuilds the expected cloud_file schema and compares it with the opened database; a
      // mismatch returns false listing both.
      public override fun f(db: e8.c_2): l_2.b_2 {
        val _columnsCloudFile: HashMap<String, b8.c_2.a_2> = HashMap<String, b8.c_2.a_2>(13)
        // First argument 1 marks id as the sole primary-key column; the fifth is true exactly for
        // NOT NULL columns.
        _columnsCloudFile.put("id", b8.c_2.a_2(1, "id", "TEXT", null, true, 1))
        _columnsCloudFile.put("width", b8.c_2.a_2(0, "width", "INTEGER", null, true, 1))
        _columnsCloudFile.put("height", b8.c_2.a_2(0, "height", "INTEGER", null, true, 1))
        _columnsCloudFile.put("durationMs", b8.c_2.a_2(0, "durationMs", "INTEGER", null, true, 1))
        _columnsCloudFile.put("mimeType", b8.c_2.a_2(0, "mimeType", "TEXT", null, true, 1))
        _columnsCloudFile.put("size", b8.c_2.a_2(0, "size", "INTEGER", null, true, 1))
        _columnsCloudFile.put("thumbnailUrl", b8.c_2.a_2(0, "thumbnailUrl", "TEXT", null, false, 1))
        _columnsCloudFile.put("downloadLink", b8.c_2.a_2(0, "downloadLink", "TEXT", null, false, 1))
        _columnsCloudFile.put("savedUri", b8.c_2.a_2(0, "savedUri", "TEXT", null, false, 1))
        _columnsCloudFile.put("filePath", b8.c_2.a_2(0, "filePath", "TEXT", null, false, 1))
        _columnsCloudFile.put("fileName", b8.c_2.a_2(0, "fileName", "TEXT", null, true, 1))
        _columnsCloudFile.put("createdAtMs", b8.c_2.a_2(0, "createdAtMs", "INTEGER", null, true, 1))
        _columnsCloudFile.put("remotePath", b8.c_2.a_2(0, "remotePath", "TEXT", null, false, 1))
        val _foreignKeysCloudFile: HashSet<b8.c_2.b_2> = HashSet<b8.c_2.b_2>(0)
        val _indicesCloudFile: HashSet<b8.c_2.d_2> = HashSet<b8.c_2.d_2>(0)
        val _infoCloudFile: b8.c_2 = b8.c_2("cloud_file", _columnsCloudFile, _foreignKeysCloudFile,
            _indicesCloudFile)
        val _existingCloudFile: b8.c_2 = b8.c_2.a(db, "cloud_file")
        if (!_infoCloudFile.equals(_existingCloudFile)) {
          return l_2.b_2(false, ("cloud_file(com.synerix.android.cloudbox.data.database.entity.CloudFileEntity).\n"
              + " Expected:\n" + _infoCloudFile + "\n" + " Found:\n" + _existingCloudFile))
        }
        return l_2.b_2(true, null)
      }
    }, "7baa0213e991504649251dc9a759bdac", "85a0b3950082b19a74b329daa463c5bf")
    val _sqliteConfig: d8.c_2.b_2 =
        d8.c_2.b_2(config.a, config.b, _openCallback, false, false)
    val _helper: d8.c_2 = config.c.a(_sqliteConfig)
    return _helper
  }

  /**
   * Always returns an empty list.
   */
  public override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<Any> {
    return ArrayList()
  }

  public override fun h(): Set<Class<Any>> {
    return HashSet()
  }

  public override fun i(): Map<Class<*>, List<Class<*>>> {
    val _daoClasses: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // CloudFileDao is the only DAO, mapped to an empty list.
    _daoClasses.put(CloudFileDao::class.java, Collections.emptyList())
    return _daoClasses
  }

  public override fun cloudFileDao(): CloudFileDao {
    // The fast path reads without locking; @Volatile makes a DAO set by another thread visible
    // here.
    val _current = daoInstance
    if (_current != null) {
      return _current
    }
    synchronized(this) {
      // Checked again under the lock, so two threads never create two DAOs.
      if (daoInstance == null) {
        daoInstance = CloudFileDao_Impl(this)
      }
      return daoInstance!!
    }
  }

  public companion object {
    public const val VERSION: Int = 0
  }
}
