/*
 * Tracks download-based no-ads progress as an immutable value and maps it with a WelfareNoAds
 * config to a NoAdsUIState. The companion holds mutable values shared across the whole process.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import androidx.annotation.Keep
import kotlinx.coroutines.flow.MutableStateFlow

@Keep
data class WelfareNoAdsState(
    /**
     *  当前下载次数
     */
     val downloadTimes: Int = 0,
    /**
     *  上一次下载的时间
     */
     val lastDownloadTime: Long = 0,
    /**
     *  去广告已兑换的时长
     */
     val claimTime: Int = 0
){

    fun toUIState(config: WelfareNoAds?, isInWelfareNoAdsTime : Boolean = false) : NoAdsUIState?{
        config ?: return null
        // For currentCompleteTimes, downloads already spent on claims are subtracted:
        // downloadTimes 7, requireCompleteTimes 3 and claimTime 2 give 7 - 6 = 1. isLocked simply
        // mirrors isInWelfareNoAdsTime.
        return NoAdsUIState(
            show = config.isOpen,
            totalDailyClaimTime = config.exchangeTimes,
            claimTime = claimTime,
            rewardTime = config.rewardTime,
            requireCompleteTimes =  config.requireCompleteTimes,
            // 扣除已兑换部分后的下载次数
            currentCompleteTimes = (downloadTimes  - config.requireCompleteTimes * claimTime),
            claimed = claimTime >= config.exchangeTimes,
            isLocked =  isInWelfareNoAdsTime
        )
    }

    companion object{


        @JvmField
        val userClosedNoAdsPop: MutableStateFlow<Boolean> = MutableStateFlow(false)
        @JvmField
        var lifecycleDownloadTimes = 0
    }

}
