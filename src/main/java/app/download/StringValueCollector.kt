/*
 * Writes each emitted string to CommonDataStoreUtil.pendingValue, with null becoming empty.
 */
package app.download

import kotlinx.coroutines.flow.FlowCollector

internal object StringValueCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        CommonDataStoreUtil.pendingValue.value = value ?: ""
    }
}
