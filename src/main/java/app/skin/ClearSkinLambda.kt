package app.skin

import selnevia.instagram.video.downloader.photo.themes.data.SkinState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
/**
 * Clears the in-use flag of every skin state and saves the updated list.
 */
internal suspend fun clearSkinLambda() {
    val states: List<SkinState> = AppDispatchers.skinStateFlow.first()
    // States not in use keep their original instances; only the in-use ones are copied with the
    // flag cleared.
    AppDispatchers.themeSkinDataStore.saveSkinList(
        states.map { if (it.inUsed) it.copy(inUsed = false) else it }
    )
}

/** [clearSkinLambda] as a coroutine block, for callers that launch it. */
class ClearSkinLambda(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clearSkinLambda()
}
