/*
 * Holds the free-quota limits and remaining counts for image, video, motion-control and AI-edit
 * generation, filled from JSON through the Gson field names, plus the next refresh timestamp. The
 * countdown property compares that timestamp with the device clock on every read, so its value
 * shrinks over time and is never stored.
 */
package selnevia.instagram.video.downloader.photo.aigc.core

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * 免费额度相关信息
 */
data class AigcExtraInfo(
    /** 免费图片生成次数上限 */
    @JsonName("image_free_times")
    val imageFreeTimes: Int = 0,
    /** 免费视频生成次数上限 */
    @JsonName("video_free_times")
    val videoFreeTimes: Int = 0,
    /** 动作控制功能次数上限 */
    @JsonName("motion_control_times")
    val motionControlTimes: Int = 0,
    /** AI图片编辑免费次数上限 */
    @JsonName("ai_edit_free_times")
    val aiEditFreeTimes: Int = 0,
    /** 剩余免费图片数量 */
    @JsonName("image_free_times_left")
    val imageFreeTimesLeft: Int = 0,
    /** 剩余免费视频数量 */
    @JsonName("video_free_times_left")
    val videoFreeTimesLeft: Int = 0,
    /** 剩余动作控制功能次数 */
    @JsonName("motion_control_times_left")
    val motionControlTimesLeft: Int = 0,
    /** 剩余AI图片编辑免费次数 */
    @JsonName("ai_edit_free_times_left")
    val aiEditFreeTimesLeft: Int = 0,
    /** 下次更新时间 */
    @JsonName("next_free_update_time")
    val nextFreeUpdateTime: Long = 0
) : Serializable {
    /**
     * 下次免费额度更新倒计时（毫秒）
     * 如果为 null 表示没有下次更新时间或已过期
     */
    val nextFreeUpdateMillis: Long?
        get() {
            // The subtraction treats nextFreeUpdateTime as epoch milliseconds; e.g. a time 5000 ms
            // ahead of now gives 5000.
            val remain = nextFreeUpdateTime - System.currentTimeMillis()
            // A zero or negative remainder, including the default timestamp 0, gives null instead
            // of a negative countdown.
            return if (remain > 0) remain else null
        }
}
