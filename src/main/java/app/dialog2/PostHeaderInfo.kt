package app.dialog2

/**
 * 底部选择面板的字段(post info)
 */
data class PostHeaderInfo(
    val postUrl: String,            // 原始视频URL
    val userName: String,           // 用户名
    val userAvatarUrl: String,      // 用户头像URL
    val postCoverUrl: String,       // 封面图URL
    val postCaption: String?,       // 帖子描述（可为null）
    val duration: Long,             // 视频时长
)
