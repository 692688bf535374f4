package app.parse

/**
 * 中心统一的常量、缓存 Scope 配置以及简单 DTO。
 */
object ParseConstants {

    /**
     * Default lazy mode is synchronized, so each provider runs once, on first access.
     */
    val secondaryLazy = lazy(LazyConfigProvider(0))
    
    val primaryLazy = lazy(ReportConfigSupplier(0))

    /** Which users' parse events are posted to the report sheet (the "new_report_sheet" config). */
    val cacheScope: CacheScope
        get() = primaryLazy.value as CacheScope

    /** The report entries of the "new_report_sheet" config; null when the config is not valid JSON. */
    @Suppress("UNCHECKED_CAST")
    val reportBeans: List<ReportBean>?
        get() = secondaryLazy.value as List<ReportBean>?

    class ReportBean(
        val startKey: String,
        val successKey: String,
        val failKey: String,
        val isReport: Boolean,
    ) {
        override fun toString(): String {
            return "ReportBean(isReport=$isReport, startKey='$startKey', successKey='$successKey', failKey='$failKey')"
        }
    }

    /**
     * value is the lowercase string form of each scope.
     */
    enum class CacheScope(val value: String) {
        OLD("old"),
        NEW("new"),
        ALL("all"),
    }
}
