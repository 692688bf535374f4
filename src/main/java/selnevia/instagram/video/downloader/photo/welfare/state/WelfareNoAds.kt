/*
 * Describes the no-ads reward settings that Gson reads through the SerializedName keys.
 * WelfareNoAdsState.toUIState uses every field, and requireCompleteTimes sets how many downloads
 * earn one claim.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldName

@Keep
data class WelfareNoAds(
    /**
     *  是否开放
     */
    @FieldName("isOpen")
    val isOpen : Boolean = false,
    /**
     *  当前可兑换时长 次
     */
    @FieldName("exchangeTimes")
    val exchangeTimes : Int = 0,
    /**
     *    下载多少次可以获得一个时长
     */
    @FieldName("requireCompleteTimes")
    val requireCompleteTimes : Int = 0,
    /**
     *  每次兑换奖励的时长值， 次
     */
    @FieldName("rewardTime")
    val rewardTime : Int = 0
){


    companion object
}
