/*
 * Show flag, remaining time and an optional game UI state for retention.
 */
package app.welfare.data

import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState

data class GameRetainShow(
    val show: Boolean = false,
    val timeLeft: Int = 0,
    val gameUIState: GameUIState? = null
)
