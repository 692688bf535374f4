package selnevia.instagram.video.downloader.photo.welfare.state

import androidx.annotation.Keep
import flow.MutableStateFlow2
import flow.StateFlowFactory

@Keep
data class WelfareNoAdsState(
    /**
     *  当前下载次数
     */
     private val downloadTimes: Int = 0,
    /**
     *  上一次下载的时间
     */
     private val lastDownloadTime: Long = 0,
    /**
     *  去广告已兑换的时长
     */
     private val claimTime: Int = 0
){
    fun getClaimTime() = this.claimTime
    fun getDownloadTimes() = this.downloadTimes
    fun getLastDownloadTime() = this.lastDownloadTime
    fun toUIState(config: WelfareNoAds?, isInWelfareNoAdsTime : Boolean = false) : NoAdsUIState?{
        config ?: return null
        // currentCompleteTimes drops the downloads already spent on claims: downloadTimes 7,
        // requireCompleteTimes 3 and claimTime 2 give 7 - 6 = 1.
        return NoAdsUIState(
            isOpen = config.isOpen,
            exchangeTimes = config.getExchangeTimes(),
            claimTime = claimTime,
            rewardTime = config.getRewardTime(),
            requireCompleteTimes =  config.getRequireCompleteTimes(),
            // 扣除已兑换部分后的下载次数
            currentCompleteTimes = (downloadTimes  - config.getRequireCompleteTimes() * claimTime),
            isClaimed = claimTime >= config.getExchangeTimes(),
            isInWelfareNoAdsTime =  isInWelfareNoAdsTime
        )
    }

    /**
     * Companion members are shared by every instance and sit outside the data class, so equals and
     * copy() ignore them.
     */
    companion object{


        @JvmField
        val userClosedNoAdsPop: MutableStateFlow2<Boolean> = StateFlowFactory.create(false)
        @JvmField
        var lifecycleDownloadTimes = 0
    }

}
