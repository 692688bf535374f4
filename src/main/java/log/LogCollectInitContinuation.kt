/*
 * Suspends while collecting remote config updates, and hands each update to LogCollectCollector
 * for as long as the flow emits.
 */
package log

import app.core.RemoteConfig

class LogCollectInitContinuation {

    suspend fun invokeSuspend() {
        RemoteConfig.configUpdates.collect(LogCollectCollector)
    }
}
