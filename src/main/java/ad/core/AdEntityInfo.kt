package ad.core

// ===== 数据模型 =====

data class AdEntityInfo(
    val adId: String,
    val adType: AdType,
    val autoPreload: Boolean,
    val autoReload: Boolean,
    val passthrough: Boolean
)
