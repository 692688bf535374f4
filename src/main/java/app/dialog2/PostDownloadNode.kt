package app.dialog2

// 下载资源节点数据模型
data class PostDownloadNode(
    val sourceUrl: String, // 原始 post 下载地址
    val nodeId: String, // 节点 id
    val mediaUrl: String, // 媒体下载地址
    val downloaded: Boolean,// 资源是否已下载
    val qualityLabel: String, // 节点质量
    val selected: Boolean, // UI: 选中状态
    val needVipIcon: Boolean, // UI: 使用 vip 显示
    val fileSizeDesc: String, // 媒体文件大小
)
