/*
 * Connects the Room database MediaInfoDatabase2 to its schema and DAOs. When the database opens,
 * Room calls createOpenDelegate. The returned MediaInfoOpenDelegate sets up the schema and then
 * calls initInvalidationTracker, which starts change tracking on the new connection. The tracker
 * watches media_info, link_info and parse_info, the same three tables that clearAllTables empties.
 * Each DAO accessor returns one implementation per database instance, built on its first call. No
 * type converters, auto-migrations or views take part.
 */
package com.synerix.android.downloads.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.purchase.LinkInfoDao
import app.purchase.LinkInfoDaoImpl
import app.purchase.MediaInfoDao
import app.purchase.MediaInfoDaoImpl
import app.purchase.MediaInfoOpenDelegate
import app.purchase.ParseInfoDao
import app.purchase.ParseInfoDaoImpl
import kotlin.reflect.KClass

/**
 * The generated side of MediaInfoDatabase2, joined from the pieces under app/purchase: the open
 * delegate and the three DAO implementations, each created once on first use.
 */
@Suppress("ktlint:standard:class-naming")
public class MediaInfoDatabase2_Impl : MediaInfoDatabase2() {
  /**
   * Built on first access and then reused, so mediaInfoDao always returns the same object. The
   * default lazy lock keeps this true when the first calls come from several threads.
   */
  private val _mediaInfoDao by lazy { MediaInfoDaoImpl(this) }

  private val _linkInfoDao by lazy { LinkInfoDaoImpl(this) }

  private val _parseInfoDao by lazy { ParseInfoDaoImpl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = MediaInfoOpenDelegate(this)
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because there are no FTS shadow tables and no views, so a write is
    // reported only under the table it changed.
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
    // Only the tables named here can notify observers. A table added to the schema but left out of
    // this list would not refresh the queries that read it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "media_info", "link_info", "parse_info")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // Every DAO maps to an empty list, so Room needs no type converter instance for any of them.
    _typeConvertersMap.put(MediaInfoDao::class, emptyList())
    _typeConvertersMap.put(LinkInfoDao::class, emptyList())
    _typeConvertersMap.put(ParseInfoDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so Room builds no automatic migrations for this database.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun mediaInfoDao(): MediaInfoDao = _mediaInfoDao

  public override fun linkInfoDao(): LinkInfoDao = _linkInfoDao

  public override fun parseInfoDao(): ParseInfoDao = _parseInfoDao

  public override fun clearAllTables() {
    // false tells Room the tables have no foreign keys, so it does not switch the foreign key
    // check around the deletes. The table names match the tracker's, so observers learn of the
    // wipe.
    super.performClear(false, "media_info", "link_info", "parse_info")
  }

  /** Lets the open delegate start invalidation tracking on a newly opened connection. */
  internal fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
