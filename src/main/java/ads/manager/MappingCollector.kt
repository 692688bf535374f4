/*
 * Forwards each value upstream cast to a nullable List; other types throw ClassCastException.
 */
package ads.manager

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(private val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit(value as List<*>?)
    }
}
