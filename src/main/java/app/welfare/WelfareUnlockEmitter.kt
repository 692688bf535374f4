/*
 * Starts a claim in the app scope once a no-ads state has met its required completion count and is
 * neither locked nor already claimed.
 */
package app.welfare

import app.init2.AppScopeHolder
import selnevia.instagram.video.downloader.photo.welfare.state.NoAdsUIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

object WelfareUnlockEmitter : FlowCollector<NoAdsUIState> {
    override suspend fun emit(value: NoAdsUIState) {
        if (value.currentCompleteTimes >= value.requireCompleteTimes && !value.isLocked && !value.claimed) {
            AppScopeHolder.appScope.launch(block = ClaimNoAdsCoroutine(value))
        }
    }
}
