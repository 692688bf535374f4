/*
 * Predicate for dropWhile that stays true while a game state is not playing, so collection starts
 * at the first playing state.
 */
package app.welfare

import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState

class InitGameStateFilter : suspend (GameUIState) -> Boolean {
    override suspend fun invoke(state: GameUIState): Boolean {
        return !state.isPlaying
    }
}
