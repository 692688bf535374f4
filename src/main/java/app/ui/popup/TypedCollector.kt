/*
 * Passes every emitted value straight through to the wrapped collector unchanged.
 */
package app.ui.popup

import kotlinx.coroutines.flow.FlowCollector

class TypedCollector<T>(private val delegate: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) = delegate.emit(value)
}
