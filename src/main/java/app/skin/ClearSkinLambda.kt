package app.skin

import selnevia.instagram.video.downloader.photo.themes.data.SkinState
import util.awaitFirst

/**
 * Clears the in-use flag of every skin state and saves the updated list.
 */
internal suspend fun clearSkinLambda() {
    val states: List<SkinState> = AppDispatchers.skinStateFlow.awaitFirst()
    // States not in use keep their original instances; only the in-use ones are copied with the
    // flag cleared.
    AppDispatchers.themeSkinDataStore.saveSkinList(
        states.map { if (it.inUsed) it.copy(inUsed = false) else it }
    )
}
