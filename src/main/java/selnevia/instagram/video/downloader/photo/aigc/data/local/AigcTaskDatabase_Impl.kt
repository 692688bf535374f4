/*
 * Room's concrete database for the single task table. It supplies the open delegate, an
 * invalidation tracker limited to that table and one lazily created DAO. It declares no type
 * converters, auto-migration specs or auto migrations.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.local

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.RoomOpenDelegate
import app.aigc.task.AigcTaskDao
import app.aigc.task.VideoTaskDaoImpl as AigcTaskDao_Impl
import app.aigc.task.AigcTaskOpenDelegate
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming", "ktlint:standard:max-line-length")
class AigcTaskDatabase_Impl : AigcTaskDatabase() {
  /**
   * The DAO is created on the first taskDao call, and every later call returns the same object.
   */
  private val lazyDao: Lazy<AigcTaskDao> = lazy {
    AigcTaskDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate = AigcTaskOpenDelegate(this)

  override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables and no views, so only the task table itself is watched for changes.
    val shadowsMap = mutableMapOf<String, String>()
    val viewTable = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowsMap, viewTable, "ai_video_task_record")
  }

  public override fun clearAllTables() {
    // This deletes every row of the one task table while keeping its schema.
    super.performClear(false, "ai_video_task_record")
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // The DAO is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(AigcTaskDao::class, emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * This is what AigcTaskDatabase.aigcTaskDao ends up returning.
   */
  public override fun taskDao(): AigcTaskDao = lazyDao.value

  /** Lets the open delegate set up the invalidation tracker on each newly opened connection. */
  fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
