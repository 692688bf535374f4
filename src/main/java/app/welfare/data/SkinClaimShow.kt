package app.welfare.data

import selnevia.instagram.video.downloader.photo.welfare.state.SkinWelfareUIState

/**
 * 换肤领取弹窗展示状态
 * @param show 是否展示弹窗
 * @param uiState 换肤领取弹窗 ui 状态
 */
data class SkinClaimShow(
    val show: Boolean = false,
    val uiState: SkinWelfareUIState? = null
)
