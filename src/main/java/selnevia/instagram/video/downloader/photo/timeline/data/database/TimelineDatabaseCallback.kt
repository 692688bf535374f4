package selnevia.instagram.video.downloader.photo.timeline.data.database

import android.util.Log
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Registered on the timeline database builder; it logs when the database file is created,
 * opened, or rebuilt by a destructive migration (after which every saved timeline is gone and
 * the timelines are fetched again).
 */
class TimelineDatabaseCallback : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        Log.i(TAG, "onCreate: version=${db.version}")
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        Log.i(TAG, "onOpen: version=${db.version}")
    }

    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        Log.i(TAG, "onDestructiveMigration: version=${db.version}")
    }

    private companion object {
        const val TAG = "TimelineTT"
    }
}
