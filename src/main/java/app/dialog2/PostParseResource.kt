package app.dialog2

// 底部弹窗展示所需的数据模型
data class PostParseResource(
    val originUrl: String,  // 原始 url
    val postInfo: PostHeaderInfo, // 帖子信息，对应页面头头部
    val postNodeList: List<PostDownloadNode>, // 数据源节点，对应下载 item
)
