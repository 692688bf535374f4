/*
 * Writes one debug line containing the emitted true or false value each time the switch's flow
 * emits.
 */
package downloader

import app.download3.DownloadManager

/**
 * Collects DownloadManager.storageState, the switch of the download log, and logs each change.
 * The constructor arguments (arity, parent continuation) are not used.
 */
class OnStorageState(private val arity: Int, private val completion: Any?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        DownloadManager.downloadLogger.d { "download log enabled: $enabled" }
    }
}
