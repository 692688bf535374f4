/*
 * Holds an advertising ID, a limit-tracking flag and a creator label; DEFAULT has an empty ID with
 * tracking limited.
 */
package ads.advertising

data class AdvertisingInfo(
    val advertisingId: String,
    val isLimitAdTracking: Boolean,
    val createdBy: String
) {
    companion object {
        val DEFAULT = AdvertisingInfo("", true, "none")
    }
}
