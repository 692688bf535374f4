/*
 * Holds one stored media item and picks its cover picture; the timeline loader sets isUse when it
 * attaches the node to a post.
 */
package selnevia.instagram.video.downloader.photo.timeline.data.bean

/**
 * One media item of a saved timeline post (a row of ins_timeline_node, keyed by url).
 * dataSourceUrl is the sourceUrl of the post it belongs to; mediaType is 1 for a photo,
 * 2 for a video, 3 for audio.
 */
class InsTimelineNode(
    val url: String,
    val dataSourceUrl: String,
    val mediaType: Int,
    val insId: String?,
    val displayUrl: String?,
    val thumbnailUrl: String?,
) {
    /** Set while the timeline database links this node to a loaded post. */
    var isUse = false

    /**
     * The picture to show for this node: its display image, else its thumbnail, else the media
     * url itself (which is the image for a photo node).
     */
    fun safeGetCover(): String {
        // Null or empty values fall through in turn; for example, a node with no display image and
        // no thumbnail gives url.
        if (!displayUrl.isNullOrEmpty()) return displayUrl
        if (!thumbnailUrl.isNullOrEmpty()) return thumbnailUrl
        return url
    }

    override fun toString(): String {
        // Leaves out the cover fields.
        return "InsTimelineNode(url='$url', dataSourceUrl='$dataSourceUrl', mediaType=$mediaType" +
                ", insId=$insId, isUse=$isUse)"
    }
}
