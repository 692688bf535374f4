package game

/**
 * Which welfare game was opened last; only that game's UI state reports it as playing.
 */
data class GameClaimState(
    val game1Selected: Boolean,
    val game2Selected: Boolean,
    val game3Selected: Boolean,
)
