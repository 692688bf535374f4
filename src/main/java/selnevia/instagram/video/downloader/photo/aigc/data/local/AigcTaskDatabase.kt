/*
 * Keeps one process-wide Room database holding the single table of local AI video tasks.
 * getInstance builds it on first use and hands the same instance to every later caller. Its DAO is
 * reached through taskDao or aigcTaskDao, which both return the same object.
 */
package selnevia.instagram.video.downloader.photo.aigc.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.aigc.task.AigcTaskDao

/**
 * AI 视频任务本地 Room 数据库。
 *
 * 单表数据库（`ai_video_task_record`），用于持久化本地生成任务。
 */
abstract class AigcTaskDatabase : RoomDatabase() {
    /**
     * Room supplies the body in AigcTaskDatabase_Impl, which creates the DAO lazily and then
     * reuses it.
     */
    abstract fun taskDao(): AigcTaskDao

    /** The task table, under the name App's start reads it by. */
    fun aigcTaskDao(): AigcTaskDao = taskDao()

    companion object {
        private const val DATABASE_NAME = "aigc_task.db"

        // Volatile makes the instance set inside the lock visible to threads that read it outside
        // the lock.
        @Volatile
        private var INSTANCE: AigcTaskDatabase? = null

        /**
         * 获取数据库单例。
         */
        fun getInstance(context: Context): AigcTaskDatabase {
            return INSTANCE ?: synchronized(this) {
                // This second check inside the lock keeps two threads that both saw null from
                // building two databases.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AigcTaskDatabase::class.java,
                    DATABASE_NAME
                )
                    .apply {
                        // If the schema version changes and no migration is given, Room drops and
                        // recreates the table, so stored tasks are lost.
                        fallbackToDestructiveMigration()
                    }
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
