/*
 * Holds one ad revenue value with its currency code and precision type.
 */
package ads.data

data class AdValueInfo(
    val currencyCode: String,
    val value: Double,
    val precisionType: String
)
