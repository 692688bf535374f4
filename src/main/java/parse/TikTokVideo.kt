package parse

/**
 * A TikTok post as the parser scripts give it: the video (with and without watermark), the images
 * of a photo post, the music, the author, and the request headers the downloads need.
 */
data class TikTokVideo(
    val videoId: String?,
    val noWatermarkUrl: String?,
    val waterMarkUrl: String?,
    val authorNickName: String?,
    val authorAvatarUrl: String?,
    val text: String?,
    val coverUrl: String?,
    val imageUrls: List<String>?,
    val musicUrl: String?,
    val musicAuthor: String?,
    val musicCover: String?,
    val musicName: String?,
    val identityId: String?,
    val authorId: String?,
    val videoHeader: String?,
    val audioHeader: String?,
    val diggCount: Long?,
    val mediaType: String,
)
