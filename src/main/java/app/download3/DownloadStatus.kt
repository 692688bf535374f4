/*
 * Lists download states, each with a fixed integer position from 0 to 6.
 */
package app.download3

enum class DownloadStatus(val position: Int) {
    SUCCESS(0),
    FAIL(1),
    PENDING(2),
    DOWNLOADING(3),
    PAUSED(4),
    NONE(5),
    FILE_MISS(6)
}
