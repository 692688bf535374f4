package recommend

/**
 * 媒体类型枚举
 */
enum class MediaType2 {
    VIDEO,           // 视频
    /**
     * Chosen when the item is not a video and nodes has more than one entry.
     */
    MULTIPLE_IMAGE,  // 多图
    SINGLE_IMAGE     // 单图
}
