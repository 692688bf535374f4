/*
 * Pairs one page's paging info with its untyped list of feed items.
 */
package app.download2

import java.util.ArrayList

data class FeedNodePageData(
    val pageInfo: PageInfo,
    val dataList: List<*>
)
