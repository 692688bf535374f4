/*
 * Declares the export-history database and hands out one lazily built instance, stored on disk as
 * video_export, from which callers get the DAO.
 */
package com.android.now.mediax.effect.ext.db.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.android.now.appcontext.AppContextHolder

/**
 * The exported enhanced videos (table video_export_record), listed in the enhance history next
 * to the enhanced photos.
 */
abstract class VideoExportDb : RoomDatabase() {
    abstract fun videoExportDao(): VideoExportDao

    companion object {
        /** Opened on first use and shared for the rest of the process. */
        val instance: VideoExportDb by lazy {
            // Room instantiates the subclass VideoExportDb_Impl; lazy's default lock makes
            // concurrent first calls share one build.
            Room.databaseBuilder(AppContextHolder.app, VideoExportDb::class.java, "video_export").build()
        }
    }
}
