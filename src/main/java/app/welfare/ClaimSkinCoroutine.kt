/*
 * Marks the stored skin state as claimed, waits on the claimed skin by its id, and only then
 * announces the claim. Because the save comes first, the emitted SkinClaimShow event and the
 * success log always follow a persisted claim, and the logged action receives the updated state.
 */
package app.welfare

import app.callbacks.SkinClaimAction
import app.skin.AppDispatchers
import app.welfare.data.ClaimSource
import app.welfare.data.SkinClaimShow
import app.welfare.data.WelfareType
import selnevia.instagram.video.downloader.photo.welfare.state.SkinWelfareUIState
import kotlinx.coroutines.flow.first
import logging.AppLogger
import welfare.WelfareManager

internal class ClaimSkinCoroutine(
    private val skinWelfareUIState: SkinWelfareUIState
) {
    suspend fun invoke() {
        val repository = WelfareManager.welfareRepository
        // Takes a single snapshot of the flow rather than collecting it, so the method ends after
        // one read-modify-write.
        val currentState = repository.skinFlow().first()
        val updated = currentState.copy(
            claimed = true
        )
        repository.saveSkin(updated)

        AppDispatchers.awaitSkin(skinWelfareUIState.skinId)

        WelfareManager.game3ClaimEvents.emit(
            SkinClaimShow(
                show = true, skinWelfareUIState
            )
        )
        WelfareManager.logClaimSuccess(ClaimSource.SKIN, WelfareType.SKIN)

        AppLogger.instance.tag("welfare_tag")
        AppLogger.instance.logEvent(
            SkinClaimAction(
                updated, 3
            )::invoke
        )
    }
}
