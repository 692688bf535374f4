/*
 * Keeps login-free reward progress as an immutable value. It combines that progress with a
 * WelfareNoLogin config to build a LoginFreeUIState.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import androidx.annotation.Keep

@Keep
data class WelfareLoginFreeState(
    /**
     *   当前免登录完成次数
     */
    val completeTimes: Int = 0,
    /**
     *  上一次完成时间
     */
    val lastCompleteTime: Long = 0,
    /**
     *  已兑换时长
     */
    val claimTime: Int = 0
){

    /**
     * A null config yields null. remainNoAdsTimes is passed through unchanged, and claimed is true
     * once claimTime is at least exchangeTimes.
     */
    fun toUIState(config: WelfareNoLogin?,remainNoAdsTimes: Int): LoginFreeUIState?{
        config ?: return null
        return LoginFreeUIState(
            show = config.isOpen,
            totalDailyClaimTime = config.exchangeTimes,
            claimTime = claimTime,
            completeTimes = completeTimes,
            rewardTimes = config.rewardTimes,
            claimed =  claimTime >= config.exchangeTimes,
            remainNoAdsTimes = remainNoAdsTimes
        )
    }

    companion object
}
