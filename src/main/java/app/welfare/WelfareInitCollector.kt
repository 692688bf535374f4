package app.welfare

import kotlinx.coroutines.CoroutineScope
import welfare.WelfareManager

object WelfareInitCollector {
    /** This collector as the block the start launches it with. */
    operator fun invoke(): suspend (CoroutineScope) -> Unit = { run() }

    suspend fun run() {
        // Suspends while the flow is collected; every value reaches WelfareFlagEmitter.
        WelfareManager.isVipOrNoAdsFlow.collect(WelfareFlagEmitter)
    }
}
