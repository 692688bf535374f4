/*
 * Describes the login-free reward settings read by Gson. isOpen drives show, exchangeTimes sets
 * the claimed limit, and rewardTimes is copied through.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldName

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
    val exchangeTimes : Int = 0,
    /**
     *    每次奖励值
     */
    @FieldName("rewardTimes")
    val rewardTimes : Int = 0
){


    companion object
}
