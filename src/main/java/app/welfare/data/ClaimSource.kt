/*
 * Renaming a constant changes its logged event value, so the names are part of the data.
 */
package app.welfare.data

/**
 * Where a welfare reward was claimed; events log the lowercased name, e.g. "play_game".
 */
enum class ClaimSource {
    INS_HOME,
    NO_ADS,
    FREE_LOGIN,
    NOTIFICATION,
    PLAY_GAME,
    SKIN,
}
