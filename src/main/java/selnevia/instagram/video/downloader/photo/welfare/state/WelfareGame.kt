/*
 * Gson model of one game welfare slot, holding its switch, address, exchange limit, required play
 * time and reward.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * With no no-arg constructor, Gson skips this constructor, so missing ints read 0 and booleans
 * false.
 */
data class WelfareGame(
    @JsonKey("isOpen")
    val isOpen: Boolean = false,
    @JsonKey("gameAddress")
    val gameAddress: String?,
    @JsonKey("exchangeTimes")
    val exchangeTimes: Int = 0,
    @JsonKey("needPlayTime")
    val needPlayTime: Int = 0,
    @JsonKey("rewardTime")
    val rewardTime: Int = 0,
    @JsonKey("playGameInApp")
    val playGameInApp: Boolean = false
) {
    companion object {}
}
