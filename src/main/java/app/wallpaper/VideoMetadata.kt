/*
 * Groups a video's width, height and rotation into one value that can be compared with another.
 */
package app.wallpaper

data class VideoMetadata(
    val width: Int,
    val height: Int,
    val rotation: Int
)
