/*
 * Gson model of the welfare configuration, holding one nullable field per JSON key, with three
 * game slots sharing the WelfareGame shape.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * A key missing from the JSON leaves its field null, so callers check each entry before use.
 */
data class WelfareConfig(
    @JsonKey("welfare_no_ads")
    val welfareNoAds: WelfareNoAds?,
    @JsonKey("welfare_no_login")
    val welfareNoLogin: WelfareNoLogin?,
    @JsonKey("welfare_game_1")
    val welfareGame1: WelfareGame?,
    @JsonKey("welfare_game_2")
    val welfareGame2: WelfareGame?,
    @JsonKey("welfare_game_3")
    val welfareGame3: WelfareGame?,
    @JsonKey("welfare_notification")
    val welfareNotification: WelfareNotification?,
    @JsonKey("welfare_skin")
    val welfareSkin: WelfareSkin?
) {
    /**
     * Empty companion allows extension functions on WelfareConfig itself.
     */
    companion object {}
}
