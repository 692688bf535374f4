package app.welfare

import app.download.StateUtil
import welfare.WelfareManager

/**
 * 初始化
 */
internal class InitCoroutine() : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
    suspend operator fun invoke() {
        WelfareManager.claimTimeStore.timeFlow.collect(PlayTimeCollector)
    }

    object PlayTimeCollector : kotlinx.coroutines.flow.FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            // noAdsFlow4Claim is true while the stored time is positive, and false at zero or below.
            StateUtil.update(value > 0L, WelfareManager.noAdsFlow4Claim, null)
        }
    }
}
