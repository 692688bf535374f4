/*
 * Declares the search-history Room database: a single table of HistorySearch rows, reached through
 * the one DAO accessor below.
 */
package selnevia.instagram.video.downloader.photo.search.data

import androidx.room.Database
import androidx.room.RoomDatabase
import app.search.db.HistorySearchDao

/** The database of the search history: one table, history_search. */
@Database(entities = [HistorySearch::class], version = 1, exportSchema = false)
abstract class HistorySearchDatabase : RoomDatabase() {
    abstract fun historySearchDao(): HistorySearchDao
}
