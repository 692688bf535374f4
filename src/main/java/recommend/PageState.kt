package recommend

import app.timeline2.InsTimeline

/**
 * 每个 Tab 对应的数据状态
 */
data class PageState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val items: List<RecommendUiData> = emptyList(),
    val insTimeline: InsTimeline? = null
)
