/*
 * Holds the performance monitor switches. Default turns every check off and uses the largest
 * possible detection interval.
 */
package selnevia.instagram.video.downloader.photo.performanceanalysis.monitor

data class PerfMonitorConfig(
    val enable: Boolean,
    val detectIntervalMillis: Long,
    val enableThreadLeakCheck: Boolean,
    val enableOomCheck: Boolean,
) {
    companion object {
        @JvmField
        val Default = PerfMonitorConfig(
            enable = false,
            detectIntervalMillis = Long.MAX_VALUE,
            enableThreadLeakCheck = false,
            enableOomCheck = false,
        )
    }
}
