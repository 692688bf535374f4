/*
 * Supplies the concrete database behind HistorySearchDatabase. It gives Room an open delegate, an
 * invalidation tracker that watches history_search, and a single DAO that is built lazily. The
 * open delegate calls initInvalidationTracker on each new connection, so the tracker is ready
 * before observers of history_search rely on it.
 */
package selnevia.instagram.video.downloader.photo.search.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.search.db.HistorySearchDao
import app.search.db.HistorySearchDaoImpl
import app.search.db.HistorySearchOpenDelegate
import kotlin.reflect.KClass

/** Room's implementation of [HistorySearchDatabase], in the form Room generates it. */
class HistorySearchDatabase_Impl : HistorySearchDatabase() {

    /**
     * Built on the first historySearchDao call and reused after that, so every caller shares one
     * DAO instance.
     */
    private val lazyDao: Lazy<HistorySearchDao> = lazy { HistorySearchDaoImpl() }

    override fun createOpenDelegate(): RoomOpenDelegate = HistorySearchOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "history_search")

    override fun clearAllTables() {
        // Empties history_search, which is the database's only table.
        super.performClear(false, "history_search")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf(HistorySearchDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf()

    /**
     * Returns the cached DAO, so repeated calls give the same object.
     */
    override fun historySearchDao(): HistorySearchDao = lazyDao.value

    /** Lets the open delegate set up the invalidation tracker on each newly opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
