package selnevia.instagram.video.downloader.photo.welfare.state

import androidx.annotation.Keep
import json.FieldName

/**
 * WelfareLoginFreeState counts as claimed once its claimTime reaches exchangeTimes.
 */
@Keep
data class WelfareNoLogin(
    /**
     *  是否开放
     */
    @FieldName("isOpen")
    val isOpen : Boolean = false,
    /**
     *  兑换时长/次
     */
    @FieldName("exchangeTimes")
    private val exchangeTimes : Int = 0,
    /**
     *    每次奖励值
     */
    @FieldName("rewardTimes")
    private val rewardTimes : Int = 0
){
    fun getExchangeTimes() = this.exchangeTimes
    fun getRewardTimes() = this.rewardTimes

    companion object
}
