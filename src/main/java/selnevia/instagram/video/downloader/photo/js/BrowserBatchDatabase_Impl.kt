/*
 * Room implementation of the batch database. Its only tracked table is browser_batch, and it uses
 * no shadow tables, views, type converters or auto-migrations. Opening and schema setup are passed
 * to BrowserBatchOpenCallback. dao() returns a single BatchDao that is created lazily and bound to
 * this database.
 */
package selnevia.instagram.video.downloader.photo.js

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.download2.BrowserBatchOpenCallback
import app.download2.BrowserHistoryDao
import app.download2.BatchDao
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming")
public class BrowserBatchDatabase_Impl : BrowserBatchDatabase() {
  /**
   * Built on first use and then shared by every dao() call.
   */
  private val _batchDao by lazy { BatchDao(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = BrowserBatchOpenCallback(this)
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
    // Registers browser_batch so that writes to it can notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "browser_batch")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // Lists BrowserHistoryDao with no required converters.
    _typeConvertersMap.put(BrowserHistoryDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun dao(): BrowserHistoryDao = _batchDao

  /** Lets the open delegate set up the invalidation tracker on each newly opened connection. */
  internal fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public override fun clearAllTables() {
    // Deletes the rows of browser_batch only.
    super.performClear(false, "browser_batch")
  }
}
