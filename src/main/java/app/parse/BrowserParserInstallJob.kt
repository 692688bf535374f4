/*
 * Feeds every RemoteConfigState.connectionState value to the shared ParserEnabledCollector,
 * suspending until the flow completes.
 */
package app.parse

import kotlinx.coroutines.CoroutineScope
import bk.RemoteConfigState

object BrowserParserInstallJob {
    suspend fun CoroutineScope.install() {
        RemoteConfigState.connectionState.collect(ParserEnabledCollector.instance)
    }

}
