package analytics.report

import app.download.InsLinkUrlUtil

/** The link as the reports name it: www host, without query or trailing slash. */
fun normalizeUrl(url: String): String = InsLinkUrlUtil.normalizeUrl(url)
