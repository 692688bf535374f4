/*
 * Lists the five reward kinds the welfare feature tells apart.
 */
package app.welfare.data

/**
 * The kinds of welfare reward; events log the lowercased name, e.g. "free_login".
 */
enum class WelfareType {
    NO_ADS,
    FREE_LOGIN,
    NOTIFICATION,
    PLAY_GAME,
    SKIN,
}
