package selnevia.instagram.video.downloader.photo.purchase.ui.credits

import zt.b_2

data class CreditsHistoryResponse(
    val code: Int,
    val msg: String?,
    @b_2("data_status")
    val dataStatus: String?,
    @b_2("data")
    val items: List<CreditsHistoryItem> = emptyList()
)
