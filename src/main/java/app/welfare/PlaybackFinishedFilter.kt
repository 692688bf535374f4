/*
 * Predicate for dropWhile that returns true while a state is not playing, so the flow is held back
 * until the first playing state.
 */
package app.welfare

import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState

class PlaybackFinishedFilter : suspend (GameUIState) -> Boolean {
    override suspend fun invoke(state: GameUIState): Boolean {
        return !state.isPlaying
    }
}
