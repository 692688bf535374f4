/*
 * Serializable paging state: end_cursor may be missing, but has_next_page must be present or
 * decoding fails.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.PageInfo")
data class PageInfo(
    @SerialName("end_cursor")
    val endCursor: String? = null,
    @SerialName("has_next_page")
    val hasNextPage: Boolean,
)
