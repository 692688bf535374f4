/*
 * Handles a generate tap by checking the credit cost against the user's current credits. It then
 * either signals a shortage or queues a Generate action for the view model.
 */
package app.enhance2

import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import kotlinx.coroutines.flow.first

suspend fun onGenerateClick(owner: PhotoEnhanceViewModel) {
    val requiredCredits = owner.resolveCreditCost()
    // A negative cost stops here, with no event and no action.
    if (requiredCredits < 0) return
    // Takes only the value current now, e.g. a cost of 5 against 3 credits emits the shortage
    // event and returns.
    val currentAvailableCredits = AigcUserAssetsSync.creditsState.first()
    if (currentAvailableCredits < requiredCredits) {
        owner.eventChannel.tryEmit(Unit)
        return
    }
    // Cleared before the Generate action is emitted, so the flag is already false when the action
    // is queued.
    owner.syncDone = false
    owner.actionChannel.tryEmit(
        PhotoEnhanceViewModel.Action.Generate(
            requiredCredits,
            false
        )
    )
}

/** [onGenerateClick] as a coroutine body, for callers that launch it on the view model's scope. */
class GenerateClickCoroutine(
    private val owner: PhotoEnhanceViewModel,
    private val continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        onGenerateClick(owner)
    }
}
