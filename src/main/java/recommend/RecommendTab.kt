package recommend

import app.timeline2.InsUpUser

/**
 * Tab UI 模型
 */
data class RecommendTab(
    val name: String,
    val avatarUrl: String?,
    val iconRes: Int? = null,
    val insUpUser: InsUpUser,
    val extraPageData: Any? = null
)
