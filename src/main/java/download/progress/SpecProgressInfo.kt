/*
 * Records the requested length and bytes cached for one spec index.
 */
package download.progress

data class SpecProgressInfo(
    val specIndex: Int,
    val requestLength: Long,
    val bytesCached: Long,
)
