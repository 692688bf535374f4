/*
 * Passes only true values on to the wrapped collector. Each value is cast to Boolean, so a
 * non-Boolean value throws.
 */
package app.floating2

import kotlinx.coroutines.flow.FlowCollector

class FilteredFlowCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // 过滤掉 false
        if (value as Boolean) {
            upstream.emit(value)
        }
    }
}
