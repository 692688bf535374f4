/*
 * Models one download row: its state, media kind, progress, source details and selection flags,
 * plus derived display values. Only loadingState, downloadProgress and showDelete are var, so
 * those can change in place.
 */
package com.synerix.android.downloader.downloading.data

import instagram.video.downloader.story.saver.ig.R
import app.social.links.SocialAppData

data class LoadingTask(
    // 作品id
    val taskId: String,
    // 创建时间
    val createTime: Long,
    // 下载状态
    var loadingState: LoadingState,
    // 媒体类型
    val mediaType: MediaType,
    // 进度
    var downloadProgress: Int? = null,
    // 速率
    val speed: String? = null,
    // 封面图
    val cover: String? = null,
    // 作者名
    val authorName: String? = null,
    // 头像
    val avatar: String? = null,
    // 文案
    val mediaDesc: String? = null,
    // 子任务总数
    val totalSubTaskSize: Int,
    val completedSubTaskSize: Int,
    // 是否选中
    val isSelected: Boolean = false,
    //  是否显示删除icon
    var showDelete: Boolean = false,
    val freshTag: Int = 0,
    val socialAppData: SocialAppData? = null,
    /** Whether the task matches the search keyword of the downloading screen. */
    val matchesKeyword: Boolean = false
) {
    /**
     * Maps the media type to an icon resource. UNKNOWN yields null, so no icon is chosen.
     */
    val imageResource: Int? get() {
        return when (mediaType) {
            MediaType.VIDEO -> {
                R.drawable.ic_video
            }

            MediaType.AUDIO -> {
                R.drawable.ic_audio
            }

            MediaType.IMAGE -> {
                R.drawable.ic_image
            }

            MediaType.UNKNOWN -> {
                null
            }
        }
    }

    val progressText: String get() {
        // Null and non-positive progress both display as "0%", so null or -1 gives "0%" and 42
        // gives "42%". Values are shown as given, without clamping.
        return if ((downloadProgress ?: 0) <= 0) {
            "0%"
        } else {
            "$downloadProgress" + "%"
        }
    }

    /**
     * Shows completed sub-tasks over the total; for example, 2 of 5 gives "2/5".
     */
    val subProgress: String get() {
        return "$completedSubTaskSize/$totalSubTaskSize"
    }

}
