/*
 * Walks the cache directory bottom-up and deletes files last modified more than seven days ago.
 * Directories, even empty ones, are kept.
 */
package diskcleaner

import com.android.now.appcontext.AppContextHolder
import debounce.Debouncer
import java.io.File

/**
 * Clears what the app leaves in its cache folder: files older than a week, some time after start,
 * so the start is not slowed.
 */
object DiskCleaner {
    /**
     * 7 days × 24 h × 60 min × 60 s × 1000 ms = 604,800,000 ms.
     */
    private const val MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000

    val debouncer = Debouncer(30_000L)

    fun cleanDisk() {
        val now = System.currentTimeMillis()
        val root = AppContextHolder.getAppContext().cacheDir ?: return
        root.walkBottomUp().forEach { file: File ->
            if (file != root && file.isFile && now - file.lastModified() > MAX_AGE_MILLIS) {
                // A file that fails to delete is skipped without an error.
                file.delete()
            }
        }
    }
}
