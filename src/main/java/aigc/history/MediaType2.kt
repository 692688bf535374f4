/*
 * Names the history screen's two tabs; its companion object is empty.
 */
package aigc.history

enum class MediaType2 {
    VIDEO,    // 视频标签页
    IMAGE;    // 图片标签页

    companion object
}
