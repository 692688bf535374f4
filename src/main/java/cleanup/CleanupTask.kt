/*
 * Passes the cache folder and an age of 604,800,000 ms (7 × 24 × 60 × 60 × 1000) to CacheCleaner.
 * The filter accepts every file, so age alone decides which files go.
 */
package cleanup

import app.report.CacheCleaner
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.CoroutineScope

/** Start task: removes files older than a week from the app's cache folder. */
class CleanupTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns without work if there is no cache folder.
        val cacheDir = AppContextHolder.getAppContext().cacheDir ?: return
        CacheCleaner.deleteOldFiles(cacheDir, 7L * 24 * 60 * 60 * 1000) { true }
    }
}
