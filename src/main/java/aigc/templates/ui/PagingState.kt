/*
 * Paging progress for one section; new states start with hasMore true and not loading.
 */
package aigc.templates.ui

data class PagingState(
    val initialLoaded: Int,
    val nextPageIndex: Int,
    val hasMore: Boolean = true,
    val isLoading: Boolean = false
)
