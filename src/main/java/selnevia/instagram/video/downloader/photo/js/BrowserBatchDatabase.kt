/*
 * Defines the Room database for batch tasks as a process-wide singleton built from the application
 * context. The DAO is taken from that single instance.
 */
package selnevia.instagram.video.downloader.photo.js

import androidx.room.RoomDatabase
import app.download2.BrowserHistoryDao

abstract class BrowserBatchDatabase : RoomDatabase() {
    abstract fun dao(): BrowserHistoryDao
    
    /**
     * Reading batchDao initializes the companion, which builds the database at once under a
     * synchronized lazy.
     */
    companion object {
        // 单例，同步创建
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val context = com.android.now.appcontext.AppContextHolder.appContext  // 使用 app.instance，不依赖 Activity
            // Room's build finds the BrowserBatchDatabase_Impl subclass and opens the file by this
            // name.
            androidx.room.Room.databaseBuilder(
                context,
                BrowserBatchDatabase::class.java,
                "BrowserBatchDownloader.db"
            ).build()
        }
        
        // DAO 实例，类加载时即创建
        val batchDao: BrowserHistoryDao = instance.dao()
    }
}
