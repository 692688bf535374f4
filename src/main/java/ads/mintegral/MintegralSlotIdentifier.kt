package ads.mintegral

/**
 * Mintegral 专用广告位信息封装
 */
data class MintegralSlotIdentifier(
    val adUnitId: String,
    val placementId: String
)
