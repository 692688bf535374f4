/*
 * Concrete Room database behind LocalEntitlementsDatabase, supplying the open delegate,
 * invalidation tracker, table clearing, migration lists and DAO instances that the Room runtime
 * asks for. The open delegate created here receives this database and can call
 * initInvalidationTracker once a connection opens. Each DAO is built on first access and then
 * reused for the life of this database object.
 */
package selnevia.instagram.video.downloader.photo.purchase.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import entitlement.ExtraEntitlementSendDao
import entitlement.ExtraEntitlementSendDao_Impl
import entitlement.ExtraEntitlementSendRecordMigration
import entitlement.LocalEntitlementsDao
import entitlement.LocalEntitlementsDao_Impl
import entitlement.LocalEntitlementsOpenCallback
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LocalEntitlementsDatabase_Impl : LocalEntitlementsDatabase() {
  private val _localEntitlementsDao: Lazy<LocalEntitlementsDao> = lazy {
    LocalEntitlementsDao_Impl(this)
  }

  private val _extraEntitlementSendDao: Lazy<ExtraEntitlementSendDao> = lazy {
    ExtraEntitlementSendDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = LocalEntitlementsOpenCallback(this)
    return _openDelegate
  }

  /**
   * Tracks both entity tables with no shadow tables or views, so observers of either table are
   * notified of changes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "local_entitlements",
        "extra_entitlement_send_record")
  }

  public override fun clearAllTables() {
    // Empties both tables; false is Room's hasForeignKeys flag, so no foreign-key handling is
    // added around the deletes.
    super.performClear(false, "local_entitlements", "extra_entitlement_send_record")
  }

  /**
   * Neither DAO needs type converters, so each maps to an empty list.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(LocalEntitlementsDao::class, emptyList())
    _typeConvertersMap.put(ExtraEntitlementSendDao::class,
        emptyList())
    return _typeConvertersMap
  }

  /**
   * No AutoMigrationSpec classes are required, so the set stays empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the version 1 to 2 ExtraEntitlementSendRecordMigration; the given specs map is not
   * read.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(ExtraEntitlementSendRecordMigration(1, 2))
    return _autoMigrations
  }

  /**
   * Both DAO getters return the lazily created instance, so repeated reads share one DAO per
   * database.
   */
  public override val localEntitlementsDao: LocalEntitlementsDao
    get() = _localEntitlementsDao.value

  public override val extraSendRecordDao: ExtraEntitlementSendDao
    get() = _extraEntitlementSendDao.value

  /** Lets the open delegate start invalidation tracking on a newly opened connection. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
