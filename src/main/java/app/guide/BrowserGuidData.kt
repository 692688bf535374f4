package app.guide

/**
 * Pairs a guide tab's title with the steps listed for it.
 */
data class BrowserGuidData(val titleRes: Int, val items: List<BrowserGuidItem>)
