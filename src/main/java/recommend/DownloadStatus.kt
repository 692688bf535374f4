package recommend

/**
 * 下载状态枚举
 */
enum class DownloadStatus {
    NONE,        // 未下载
    PENDING,     // 排队中
    /**
     * Mapped from isCompletedNotLocal, which is checked before SUCCESS.
     */
    RUNNING,     // 下载中
    COMPLETED,   // 已完成
    ERROR,       // 下载错误
    FILE_MISS    // 文件丢失
}
