/*
 * Gives callers one Room database file named cloud_box and its CloudFileDao, built lazily on the
 * first getDao call from AppContextHolder's context, so that context must be set before then.
 */
package com.synerix.android.cloudbox.data.database

import com.android.now.appcontext.AppContextHolder
import dao.CloudFileDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class CloudBoxDatabase : RoomDatabase() {
    abstract fun cloudFileDao(): CloudFileDao

    companion object {
        /**
         * SYNCHRONIZED lets only one thread run the builder, and queries are allowed on the main
         * thread.
         */
        private val instance: Lazy<CloudBoxDatabase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val appContext = AppContextHolder.appContext
            Room.databaseBuilder(appContext, CloudBoxDatabase::class.java, "cloud_box")
                .allowMainThreadQueries()
                .build()
        }

        fun getDao(): CloudFileDao {
            return instance.value.cloudFileDao()
        }
    }
}
