/*
 * Declares the Room database that exposes the parse-link cache DAO and keeps one shared instance
 * in a static field that callers both read and assign.
 */
package selnevia.instagram.video.downloader.photo.parse.cache

import androidx.room.RoomDatabase
import app.maintenance.ParseLinkCacheDao

abstract class ParseLinkCacheDatabase : RoomDatabase() {

    abstract fun linkCacheDao(): ParseLinkCacheDao

    companion object {
        /**
         * Volatile so that an instance assigned on one thread is visible to readers on other
         * threads.
         */
        @Volatile
        private var INSTANCE: ParseLinkCacheDatabase? = null

        /** The shared database, once app.maintenance.ParseLinkCacheProvider has built it. */
        var instance: ParseLinkCacheDatabase?
            get() = INSTANCE
            set(value) {
                INSTANCE = value
            }
    }
}
