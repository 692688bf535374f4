package app.welfare

import welfare.WelfareManager

object WelfareInitCollector {
    suspend fun run() {
        // Suspends while the flow is collected; every value reaches WelfareFlagEmitter.
        WelfareManager.isVipOrNoAdsFlow.collect(WelfareFlagEmitter)
    }
}
