package app.guide

/**
 * Pairs a guid value with the items listed for it.
 */
data class BrowserGuidData(val guid: Int, val guidList: List<BrowserGuidItem>)
