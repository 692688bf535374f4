package analytics.report

/** [normalizeUrl] for a link at hand. */
fun String.normalizeUrl(): String = normalizeUrl(this)
