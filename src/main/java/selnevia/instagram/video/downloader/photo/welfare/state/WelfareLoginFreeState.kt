package selnevia.instagram.video.downloader.photo.welfare.state

import androidx.annotation.Keep

@Keep
data class WelfareLoginFreeState(
    /**
     *   当前免登录完成次数
     */
    private val completeTimes: Int = 0,
    /**
     *  上一次完成时间
     */
    private val lastCompleteTime: Long = 0,
    /**
     *  已兑换时长
     */
    private val claimTime: Int = 0
){
    fun getClaimTime() = this.claimTime
    fun getCompleteTimes() = this.completeTimes
    fun getLastCompleteTime() = this.lastCompleteTime
    /**
     * Returns null without a config. isClaimed is true once claimTime reaches the configured
     * exchangeTimes, so zero reads as claimed at once; remainNoAdsTimes passes through unchanged.
     */
    fun toUIState(config: WelfareNoLogin?,remainNoAdsTimes: Int): LoginFreeUIState?{
        config ?: return null
        return LoginFreeUIState(
            isOpen = config.isOpen,
            exchangeTimes = config.getExchangeTimes(),
            claimTime = claimTime,
            completeTimes = completeTimes,
            rewardTimes = config.getRewardTimes(),
            isClaimed =  claimTime >= config.getExchangeTimes(),
            remainingTimes = remainNoAdsTimes
        )
    }

    companion object
}
