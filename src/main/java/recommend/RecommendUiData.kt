package recommend

import app.timeline2.InsTimelineData

/**
 * 推荐列表项 UI 模型
 */
data class RecommendUiData(
    val id: String,
    val thumbnailUrl: String?,
    val mediaType: MediaType2,
    val mediaCount: Int,
    val likeCount: Long,
    val isSelected: Boolean,
    val downloadStatus: DownloadStatus,
    val downloadProgress: Int,
    val rawData: InsTimelineData
)
