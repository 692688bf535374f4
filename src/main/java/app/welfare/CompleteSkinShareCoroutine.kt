/*
 * Records that sharing a skin finished. It reads the current skin state once, sets completed and
 * stores the given skinId in the same copy, saves it, and then logs the completion under the
 * welfare tag.
 */
package app.welfare

import app.share.ShareSkinCompleteAction
import kotlinx.coroutines.flow.first
import logging.AppLogger
import welfare.WelfareManager

internal class CompleteSkinShareCoroutine(
    private val skinId: String
) {
    suspend fun invoke() {
        val repository = WelfareManager.welfareRepository
        val currentState = repository.skinFlow().first()
        val updated = currentState.copy(
            completed = true,
            skinId = skinId
        )
        repository.saveSkin(updated)

        AppLogger.instance.tag("welfare_tag")
        AppLogger.instance.logEvent(ShareSkinCompleteAction(
            skinId
        ))
    }
}
