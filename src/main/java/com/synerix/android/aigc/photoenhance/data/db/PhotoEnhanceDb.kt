/*
 * Room database for task records. One instance is built lazily under the name photo_enhance and
 * exposes one TaskRecordDao.
 */
package com.synerix.android.aigc.photoenhance.data.db

import androidx.room.RoomDatabase

import app.task.db.TaskRecordDao

abstract class PhotoEnhanceDb : RoomDatabase() {
    companion object {
        val instance by lazy {
            AigcDbHelper.makeDb<PhotoEnhanceDb>("photo_enhance")
        }
    }

    abstract fun getDao(): TaskRecordDao
}
