/*
 * Gson model whose nullable enable flag maps to the JSON key send_report.
 */
package selnevia.instagram.video.downloader.photo.report.model

import com.google.gson.annotations.SerializedName

data class ConfigData(
    @SerializedName("send_report") val enable: Boolean?
)
