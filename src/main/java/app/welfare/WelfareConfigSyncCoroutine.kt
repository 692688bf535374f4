/*
 * When RemoteConfigState.connectionState emits true, the welfare config from AppConfigHolder is
 * copied into WelfareManager.configState, and false leaves the previous value in place.
 */
package app.welfare

import kotlinx.coroutines.CoroutineScope
import config.AppConfigHolder
import kotlinx.coroutines.flow.FlowCollector
import bk.RemoteConfigState
import welfare.WelfareManager

object WelfareConfigSyncCoroutine {
    /** This collector as the block the start launches it with. */
    operator fun invoke(): suspend (CoroutineScope) -> Unit = { run() }

    suspend fun run() {
        val flowAdapter = RemoteConfigState.connectionState
        flowAdapter.collect(WelfareConfigCollector)
    }

    private object WelfareConfigCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The config is read again on each true emission, so every reconnect stores the config
            // current at that moment.
            if (value) {
                val config = AppConfigHolder.get().welfareConfig()
                WelfareManager.configState.value = config
            }
        }
    }
}
