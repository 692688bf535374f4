package selnevia.instagram.video.downloader.photo.purchase.ui.credits

import zt.b_2

data class CreditsHistoryItem(
    @b_2("operate_name")
    val operateName: String,
    val points: Int,
    @b_2("created_at")
    val createdAt: Long
)
