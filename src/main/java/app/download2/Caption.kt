/*
 * Holds an item's caption id and text, decoded with kotlinx.serialization. A missing key becomes
 * null, and the SerialName is the name the serializer reports.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.Caption")
data class Caption(
    val pk: String? = null,
    val text: String? = null,
)
