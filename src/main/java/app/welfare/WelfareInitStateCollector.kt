/*
 * Watches non-null LoginFreeUIState values from WelfareManager and drops any whose
 * LoginFreeStateKeySelector key matches the previous one. It launches ClaimLoginFreeCoroutine in
 * the app scope for an unclaimed state whose claimTime is below completeTimes.
 */
package app.welfare

import kotlinx.coroutines.CoroutineScope
import app.init2.AppScopeHolder
import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import welfare.WelfareManager
import kotlinx.coroutines.flow.filterNotNull

object WelfareInitStateCollector {
    /** This collector as the block the start launches it with. */
    operator fun invoke(): suspend (CoroutineScope) -> Unit = { run() }

    suspend fun run() {
        WelfareManager.loginFreeUIFlow.filterNotNull()
            .distinctUntilChangedBy(LoginFreeStateKeySelector())
            .collect(ClaimedStateCollector)
    }

    private object ClaimedStateCollector : FlowCollector<LoginFreeUIState> {
        override suspend fun emit(value: LoginFreeUIState) {
            // Example: claimed false, claimTime 1 and completeTimes 2 launches a claim, while
            // claimTime 2 with completeTimes 2 does not.
            if (!value.claimed && value.claimTime < value.completeTimes) {
                AppScopeHolder.appScope.launch(
                    block = ClaimLoginFreeCoroutine(value)
                )
            }
        }
    }
}
