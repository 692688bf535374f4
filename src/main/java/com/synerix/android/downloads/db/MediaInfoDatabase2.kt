/*
 * Declares the download database's three DAOs and builds the one instance lazily with
 * double-checked locking; after the first build, the context passed in is ignored.
 */
package com.synerix.android.downloads.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.purchase.LinkInfoDao
import app.purchase.MediaInfoDao
import app.purchase.ParseInfoDao

/**
 * The download database: media_info, link_info and parse_info at schema version 16 (see
 * MediaInfoOpenDelegate). One instance per process, built on the application context.
 */
abstract class MediaInfoDatabase2 : RoomDatabase() {
    abstract fun mediaInfoDao(): MediaInfoDao

    abstract fun linkInfoDao(): LinkInfoDao

    abstract fun parseInfoDao(): ParseInfoDao

    companion object {
        private const val DATABASE_NAME = "media_info.db"

        /**
         * The instance once getInstance has built it, null before that.
         */
        @Volatile
        var instance: MediaInfoDatabase2? = null
            private set

        fun getInstance(context: Context): MediaInfoDatabase2 {
            return instance ?: synchronized(this) {
                // The application context keeps the database from holding an activity;
                // allowMainThreadQueries lets these DAOs run on the main thread, where Room
                // otherwise throws.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    MediaInfoDatabase2::class.java,
                    DATABASE_NAME
                ).allowMainThreadQueries().build().also { instance = it }
            }
        }
    }
}
