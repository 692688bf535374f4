/*
 * Serializable pair of a feed node and a paging cursor, both nullable.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.FeedResponse")
data class FeedResponse(
    val node: FeedNode?,
    val cursor: String?
)
