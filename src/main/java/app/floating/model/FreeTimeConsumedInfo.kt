/*
 * Holds a last consumed timestamp and a count, which InSituDownloadStore stores as JSON.
 */
package app.floating.model

data class FreeTimeConsumedInfo(
    val lastConsumedTime: Long,
    val consumedCount: Long
)
