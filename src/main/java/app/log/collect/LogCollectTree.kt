/*
 * A logging tree that writes INFO, WARN and ERROR messages through the xlog appender into files
 * under the app's files directory. When it is constructed, an IO coroutine reads the key_close_log
 * flag from the data store. If the flag is unset, the coroutine loads the native libraries, opens
 * the appender at logPath with cachePath as its cache, and then marks the tree initialized. log()
 * drops messages before that point, and always drops them once logging is closed.
 */
package app.log.collect

import android.util.Log as AndroidLog
import app.tooltip.LazyValueAction
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import selnevia.instagram.video.downloader.photo.app.App
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger as Logger
class LogCollectTree(
    private val app: App,
    private val scope: CoroutineScope
) : Logger.Tree() {

    companion object {
        /**
         * Shared by every instance and set from the stored flag. True makes log() drop everything.
         */
        private var logClosed = false

        /**
         * The log-size check is launched on IO and runs alongside the setup below.
         */
        private fun initLogger(tree: LogCollectTree) {
            tree.scope.launch(Dispatchers.IO) {
                tree.detectFileSize()
            }
            System.loadLibrary("c++_shared")
            System.loadLibrary("marsxlog")
            Logger.tag("LogFile")
            Logger.log(LazyValueAction(tree, 1))
            val xlog = Xlog()
            Log.setLogImp(xlog)
            Log.setConsoleLogOpen(false)
            // Files go to logPath, with cachePath as the cache directory and synerix_log as the
            // prefix.
            Log.appenderOpen(0, 0, tree.logPath, tree.cachePath, "synerix_log", 0)
            // Keep log files for maxAgeDays, given in seconds
            xlog.setMaxAliveTime(0L, tree.maxAgeDays.toLong() * 24 * 60 * 60)
        }
    }

    /**
     * Passed to setMaxAliveTime in seconds: 14 × 86,400 = 1,209,600.
     */
    private val maxAgeDays: Int = 14
    internal val maxSizeMb: Int = 50
    val cachePath = "${app.filesDir}/user_log/cache_log"
    val logPath = "${app.filesDir}/user_log/synerix_log"
    /**
     * Set only after initLogger returns. Messages logged during setup, or after a setup that
     * threw, are dropped.
     */
    private val initialized = AtomicBoolean(false)

    init {
        scope.launch(Dispatchers.IO) {
            try {
                logClosed = getBoolean(app.appDataStore, "key_close_log")
                if (!logClosed) {
                    initLogger(this@LogCollectTree)
                    initialized.set(true)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Only INFO and above pass, and only while some tree is planted. ASSERT passes here but
     * matches no branch in log(), so it is never written.
     */
    override fun isLoggable(priority: Int): Boolean =
            Logger.trees.isNotEmpty() && priority >= AndroidLog.INFO

    override fun log(
        priority: Int,
        t: Throwable?,
        message: String?,
    ) {
        val tag = Logger.currentTag
        message ?: return
        if (!logClosed && initialized.get()) {
            // Skip messages larger than about 1 MB
            val sizeMb = message.length * 2 / 1024 / 1024
            // length × 2 approximates UTF-16 bytes, and the integer division rounds down. 600,000
            // chars give 1 and are written, while 1,048,576 chars give 2 and are skipped.
            if (sizeMb > 1) return
            try {
                when (priority) {
                    AndroidLog.INFO -> Log.i(tag, message)
                    AndroidLog.WARN -> Log.w(tag, message)
                    AndroidLog.ERROR -> Log.e(tag, message)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
