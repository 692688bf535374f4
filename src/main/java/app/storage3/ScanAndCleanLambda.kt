/*
 * Waits five seconds, loads the config and stops if it is absent or disabled. Otherwise it runs
 * performScanAndClean while holding the scanner's shared mutex, so concurrent calls run one at a
 * time.
 */
package app.storage3

import app.report.CacheCleanupTask
import com.synerix.android.diskanalyzer.core.StorageScanConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun AppStorageScanner.scanAndCleanLambda(cache: CacheCleanupTask) {
    delay(5_000L)

    val config = configProvider.invoke() as StorageScanConfig? ?: return
    if (!config.enable) return

    val mutex = cleanupMutex.value as Mutex
    mutex.withLock {
        performScanAndClean(config, cache)
    }
}
