/*
 * Holds extra details of a served ad as strings: eCPM, segment, A/B test id and country code.
 */
package ads.data

data class AdThirdInfo(
    val adEcpm: String,
    val segmentId: String,
    val abTestId: String,
    val countryCode: String
)
