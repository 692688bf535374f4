/*
 * Stores each emitted auto-download video definition in shared state, with null stored as -1.
 */
package app.download

import kotlinx.coroutines.flow.FlowCollector

object DefinitionSetter : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        CommonDataStoreUtil.autoDownloadVideoDefinitionState.value = value ?: -1
    }
}
