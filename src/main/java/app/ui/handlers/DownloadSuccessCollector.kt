/*
 * Suspends while collecting DownloadManager.updateState, adding each successful download's source
 * URL to urlsState through SuccessEmitter.
 */
package app.ui.handlers

import androidx.compose.runtime.MutableState
import app.download3.DownloadManager

suspend fun DownloadSuccessCollector(urlsState: MutableState<HashSet<String>>) {
    DownloadManager.updateState.collect(SuccessEmitter(urlsState))
}
