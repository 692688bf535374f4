/*
 * Holds the notification reward settings read by Gson: an open flag and a reward time.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import com.google.gson.annotations.SerializedName as FieldName

data class WelfareNotification(
    /**
     *  是否开放
     */
    @FieldName("isOpen")
    val isOpen : Boolean = false,
    /**
     *  奖励时长
     */
    @FieldName("rewardTime")
    val rewardTime: Int = 0,
){


    companion object
}
