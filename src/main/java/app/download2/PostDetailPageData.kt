/*
 * Pairs a PageInfo with an untyped list of post entries.
 */
package app.download2

data class PostDetailPageData(
    val pageInfo: PageInfo,
    val dataList: List<*>,
)
