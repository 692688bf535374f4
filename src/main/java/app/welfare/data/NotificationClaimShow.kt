package app.welfare.data

import selnevia.instagram.video.downloader.photo.welfare.state.NotificationUIState

/**
 * 通知领取弹窗展示状态
 * @param show 是否展示弹窗
 * @param uiState ui 状态
 */
data class NotificationClaimShow(
    val show: Boolean = false,
    val uiState: NotificationUIState? = null
)
