/*
 * Each game carries a fixed key string; changing one points the game at other stored state.
 */
package game

/**
 * The three welfare games. [key] names the game's stored state and its entry in the welfare
 * config.
 */
enum class GameType(val key: String) {
    GAME1("welfare_game_1"),
    GAME2("welfare_game_2"),
    GAME3("welfare_game_3")
}
