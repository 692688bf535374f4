/*
 * Describes one ad entry for kotlinx.serialization and maps snake_case keys such as
 * global_position and tracking_token to Kotlin names; items and label use their property names as
 * keys.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.Ad")
data class AdFeedPage(
    @SerialName("id")
    val id: String,
    @SerialName("global_position")
    val globalPosition: Int,
    val items: List<AdItem>,
    @SerialName("tracking_token")
    val trackingToken: String,
    @SerialName("ad_title")
    val adTitle: String,
    val label: String,
){
    /**
     * The serialization plugin attaches the generated serializer() to this companion.
     */
    companion object {}

    /**
     * The output starts with the bare id and no class name.
     */
    override fun toString(): String {
        return "$id, globalPosition=$globalPosition, items=$items, trackingToken=$trackingToken, adTitle=$adTitle, label=$label)"
    }
}
