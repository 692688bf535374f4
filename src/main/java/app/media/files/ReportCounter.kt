/*
 * Holds one mutable, process-wide count in a plain static field starting at zero.
 */
package app.media.files

/**
 * Counts, for the whole process, how many network_info events the download listeners have sent;
 * they stop sending once it reaches 2.
 */
object ReportCounter {
    @JvmField
    var networkInfoCount = 0
}
