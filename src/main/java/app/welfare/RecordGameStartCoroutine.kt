/*
 * Marks the start of a play session for one game type by stamping the current time as that game's
 * start.
 */
package app.welfare

import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import kotlinx.coroutines.flow.first
import welfare.WelfareManager

internal class RecordGameStartCoroutine(
    private val gameUiState: GameUIState
) {
    suspend fun invoke() {
        val repository = WelfareManager.welfareRepository
        val currentState = repository.gameStateFlow(gameUiState.gameType).first()
        
        // Setting the stop stamp to zero keeps it below the start stamp, which is the condition
        // RecordGameStopCoroutine needs to count this session.
        repository.saveGameState(
            gameUiState.gameType,
            currentState.copy(
                lastStartPlayTimeStamp = System.currentTimeMillis(),
                lastStopPlayTimeStamp = 0L
            )
        )
    }
}
