/*
 * Stores each emitted auto-download video flag in shared state, with null stored as false.
 */
package app.download

import kotlinx.coroutines.flow.FlowCollector

object VideoDownloadSetter : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        CommonDataStoreUtil.autoDownloadVideo.value = value ?: false
    }
}
