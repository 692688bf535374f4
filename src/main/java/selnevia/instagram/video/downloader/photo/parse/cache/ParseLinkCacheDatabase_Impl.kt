/*
 * Concrete Room database for the parse-link cache, which Room drives through these overrides. It
 * supplies the open delegate, the invalidation tracker and a DAO created on first use. It reports
 * that the DAO needs no type converters and that there are no auto-migration specs or
 * auto-migrations. parse_link_cache is the only table it tracks and clears.
 */
package selnevia.instagram.video.downloader.photo.parse.cache

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import app.maintenance.ParseLinkCacheDaoImpl

import kotlin.reflect.KClass

import app.maintenance.ParseLinkCacheDao
import app.maintenance.ParseLinkCacheOpenHelper

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ParseLinkCacheDatabase_Impl : ParseLinkCacheDatabase() {
  /**
   * Created on the first linkCacheDao call and reused after that, so every call returns the same
   * DAO bound to this database.
   */
  private val _linkCacheDao: ParseLinkCacheDao by lazy { ParseLinkCacheDaoImpl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate =
        ParseLinkCacheOpenHelper(this)
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With empty shadow-table and view maps, only parse_link_cache itself is watched for changes.
    return InvalidationTracker(this, _shadowTablesMap,
        _viewTables, "parse_link_cache")
  }

  public override fun clearAllTables() {
    // Only parse_link_cache is named here, so it is the one table this method empties.
    super.performClear(false, "parse_link_cache")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> =
        mutableMapOf()
    // The DAO is registered with an empty list, meaning it declares no type converters.
    _typeConvertersMap.put(ParseLinkCacheDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Empty, so no auto-migration spec classes are required.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No auto-migrations are built, whatever specs are passed in.
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  public override fun linkCacheDao(): ParseLinkCacheDao = _linkCacheDao

  /** Lets the open delegate start invalidation tracking on a newly opened connection. */
  internal fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
