/*
 * Serializable wrapper whose single required field, node, holds one Node2 entry.
 */
package app.download2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selnevia.instagram.video.downloader.photo.js.NodeWrapper")
data class NodeWrapper(
    val node: Node2
)
