package dao

import androidx.room.RoomDatabase

/**
 * The generated form of CloudFileDao, bound to the database that created it.
 */
class CloudFileDao_Impl(private val __db: RoomDatabase) : CloudFileDao
