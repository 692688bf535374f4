/*
 * Builds a Room database of any type under a given file name, using the application context.
 */
package com.synerix.android.aigc.photoenhance.data.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.android.now.appcontext.AppContextHolder

/**
 * Opens the AI feature's Room databases, each in the app's database folder under the name given.
 */
object AigcDbHelper {
    /**
     * reified lets T::class.java be used; every call builds a new instance, so callers keep their
     * own.
     */
    inline fun <reified T : RoomDatabase> makeDb(name: String): T =
        Room.databaseBuilder(AppContextHolder.app, T::class.java, name).build()
}
