/*
 * Runs the forced log-upload check for every emitted string and ignores the value itself.
 */
package log

import kotlinx.coroutines.flow.FlowCollector

object LogCollectCollector : FlowCollector<String> {
    override suspend fun emit(value: String) {
        LogCollect.collectLogs()
    }
}
