/*
 * Caches one value, created by lazy(rd_2(1)) on the first read of analytics.
 */
package app.unlock

import app.compose.rd_2

internal object AnalyticsHolder {
    private val analyticsLazy = lazy(rd_2(1))
    val analytics by analyticsLazy
}
