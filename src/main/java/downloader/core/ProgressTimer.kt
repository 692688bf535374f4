/*
 * A plain mutable holder; @JvmField makes both values direct Java fields with no getters or
 * setters.
 */
package downloader.core

/**
 * Times the progress reports of one download: when the first report came and when the last one
 * did, both in wall-clock milliseconds, 0 before the first.
 */
class ProgressTimer {
    @JvmField
    var startTime = 0L

    @JvmField
    var lastTime = 0L
}
