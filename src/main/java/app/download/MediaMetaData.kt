/*
 * Holds a media item's duration in milliseconds, its width, height and rotation, and EMPTY is the
 * value with every field zero.
 */
package app.download

/**
 * 媒体原数据信息
 */
data class MediaMetaData(
    val durationMs: Long,
    val width: Int,
    val height: Int,
    val rotation: Int,
) {
    companion object {
        val EMPTY = MediaMetaData(0, 0, 0, 0)
    }
}
