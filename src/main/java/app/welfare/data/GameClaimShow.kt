/*
 * Show flag plus an optional game UI state for the claim dialog.
 */
package app.welfare.data

import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState

data class GameClaimShow(
    val show: Boolean = false,
    val gameUIState: GameUIState? = null
)
