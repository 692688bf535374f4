/*
 * Stores each emitted flag in the shared background auto-download state, with null stored as
 * false.
 */
package app.download

import kotlinx.coroutines.flow.FlowCollector

object AutoDownloadSetter : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        CommonDataStoreUtil.backgroundAutoDownload.value = value ?: false
    }
}
