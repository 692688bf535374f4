package recommend

/**
 * 推荐页面全局状态
 */
data class RecommendState(
    val tabs: List<RecommendTab> = emptyList(),
    val selectedTabIndex: Int = 0,
    val pageStates: Map<String, PageState> = emptyMap()
)
