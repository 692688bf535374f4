/*
 * Gson-mapped history reply with its rows under the data key; the emptyList default serves Kotlin
 * constructor calls, and Gson may not apply it.
 */
package selnevia.instagram.video.downloader.photo.purchase.ui.credits

import com.google.gson.annotations.SerializedName

data class CreditsHistoryResponse(
    val code: Int,
    val msg: String?,
    @SerializedName("data_status")
    val dataStatus: String?,
    @SerializedName("data")
    val items: List<CreditsHistoryItem> = emptyList()
)
