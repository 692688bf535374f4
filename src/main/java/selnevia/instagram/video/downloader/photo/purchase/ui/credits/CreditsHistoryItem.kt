/*
 * One Gson-mapped history row; operateName and createdAt bind to snake_case JSON keys, and points
 * binds to its own name.
 */
package selnevia.instagram.video.downloader.photo.purchase.ui.credits

import com.google.gson.annotations.SerializedName

data class CreditsHistoryItem(
    @SerializedName("operate_name")
    val operateName: String,
    val points: Int,
    @SerializedName("created_at")
    val createdAt: Long
)
