/*
 * Provides the concrete timeline database. It gives Room an open delegate, an invalidation tracker
 * over the five timeline tables, and one lazily created DAO per table, each built with this
 * database. The abstract accessors of InsTimelineDatabase return these instances, so the Lazy
 * fields there and direct calls share the same objects. The open delegate calls
 * initInvalidationTracker for each new connection.
 */
package selnevia.instagram.video.downloader.photo.timeline.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.instagram.store.HighlightDao
import app.instagram.store.HighlightDaoImpl
import app.instagram.store.NodeDao
import app.instagram.store.TimelineDao
import app.instagram.store.TimelineDaoImpl
import app.instagram.store.TimelineDataDao
import app.instagram.store.TimelineDataDaoImpl
import app.instagram.store.TimelineNodeDaoImpl
import app.instagram.store.UpUserDao
import app.instagram.store.UpUserDaoImpl
import app.timeline3.TimelineOpenHelperDelegate
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming")
class InsTimelineDatabase_Impl : InsTimelineDatabase() {
    /** Each DAO is built on first use and kept for the life of the database. */
    private val _timelineDao: Lazy<TimelineDao> = lazy { TimelineDaoImpl(this) }

    private val _timelineDataDao: Lazy<TimelineDataDao> = lazy { TimelineDataDaoImpl(this) }

    /**
     * NodeDao is served by TimelineNodeDaoImpl, whose name differs from the interface's.
     */
    private val _nodeDao: Lazy<NodeDao> = lazy { TimelineNodeDaoImpl(this) }

    private val _upUserDao: Lazy<UpUserDao> = lazy { UpUserDaoImpl(this) }

    private val _highlightDao: Lazy<HighlightDao> = lazy { HighlightDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = TimelineOpenHelperDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow tables or views, so both maps stay empty.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Only the listed tables can be observed; a new entity table has to be named here and in
        // clearAllTables.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "ins_timeline", "ins_timeline_data",
            "ins_timeline_node", "ins_up_user", "ins_timeline_highlight")
    }

    override fun clearAllTables() {
        // Empties all five timeline tables in a single call.
        super.performClear(false, "ins_timeline", "ins_timeline_data", "ins_timeline_node", "ins_up_user",
            "ins_timeline_highlight")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Each DAO interface is listed with no required type converters.
        val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        typeConvertersMap[TimelineDao::class] = emptyList()
        typeConvertersMap[TimelineDataDao::class] = emptyList()
        typeConvertersMap[NodeDao::class] = emptyList()
        typeConvertersMap[UpUserDao::class] = emptyList()
        typeConvertersMap[HighlightDao::class] = emptyList()
        return typeConvertersMap
    }

    /** Migrations are the hand-written ones the builder gets; there are no auto-migrations. */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = mutableListOf()

    /**
     * Each accessor returns its cached lazy DAO, so repeated calls give the same object.
     */
    override fun timelineDao(): TimelineDao = _timelineDao.value

    override fun timelineDataDao(): TimelineDataDao = _timelineDataDao.value

    override fun nodeDao(): NodeDao = _nodeDao.value

    override fun upUserDao(): UpUserDao = _upUserDao.value

    override fun highlightDao(): HighlightDao = _highlightDao.value

    /** Lets the open delegate set up the invalidation tracker on each newly opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        // Forwards the connection to the base class, which attaches the tracker for the five
        // tables named above.
        internalInitInvalidationTracker(connection)
    }
}
