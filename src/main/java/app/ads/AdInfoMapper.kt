/*
 * Maps nullable ad SDK values (ATAdInfo, AdError) to the app's AdThirdInfo, AdValueInfo,
 * AdErrorInfo and AdNetwork, and adds a square-size Compose modifier. Each mapping is an
 * extension, and the JvmName-tagged functions that take an argument just delegate to those
 * extensions, so both forms accept null and return fallback values for it.
 */
package app.ads

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.AdError
import ad.core.AdNetwork
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.error.AdErrorInfo

public object AdInfoMapper {

    public fun Modifier.applyFixedSize(size: Float): Modifier {
        val zero = 0f
        if (size > zero) {
            size.compareTo(zero)
        }
        // Appends a square size in dp to the existing chain; e.g. 48f gives 48.dp by 48.dp.
        return this.then(Modifier.size(Dp(size)))
    }

    /**
     * A null receiver or a null field becomes the text "null", not an empty string.
     */
    @JvmStatic
    public fun ATAdInfo?.toMetaInfo(): AdThirdInfo = AdThirdInfo(
        this?.ecpm.toString(),
        this?.segmentId.toString(),
        this?.abTestId.toString(),
        this?.country.toString()
    )

    @JvmStatic
    public fun ATAdInfo?.toRevenueInfo(): AdValueInfo {
        if (this == null) {
            return AdValueInfo("", 0.0, "")
        }
        // Only id 2 with an extra map reads from that map; each value falls back to the top-level
        // field, then to a default.
        if (this.networkFirmId == 2 && this.extInfoMap != null) {
            val currency = this.extInfoMap?.get("currency_code") as? String ?: this.currency ?: ""

            val valueMicros = this.extInfoMap?.get("value_micros") as? Long
            // Micros must be a positive Long: 1_500_000 gives 1.5, while 0, a missing key or
            // another type falls back to publisherRevenue.
            val value = valueMicros?.takeIf { it > 0 }?.let { it / 1E6 }
                ?: this.publisherRevenue
                ?: 0.0

            val precision = this.extInfoMap?.get("precision_type") as? Int
                ?: this.ecpmPrecision
                ?: ""

            return AdValueInfo(currency, value, precision.toString())
        }
        return AdValueInfo(
            this.currency ?: "",
            this.publisherRevenue ?: 0.0,
            this.ecpmPrecision?.toString() ?: ""
        )
    }

    /**
     * A null error or null code gives -999, and a null error or null desc gives "Unknown".
     */
    @JvmStatic
    public fun AdError?.toErrorInfo(): AdErrorInfo = AdErrorInfo(this?.code?.toInt()?: -999,this?.desc?:"Unknown")

    @JvmStatic
    public fun ATAdInfo?.resolveNetwork(): AdNetwork {
        // A null info or an id not listed here gives Unknown.
        return when (this?.networkFirmId) {
            2 -> AdNetwork.Admob
            3 -> AdNetwork.Inmobi
            5 -> AdNetwork.Applovin
            6 -> AdNetwork.Mintegral
            9 -> AdNetwork.Chartboost
            37 -> AdNetwork.Fyber
            50 -> AdNetwork.Pangle
            59 -> AdNetwork.Bigo
            81 -> AdNetwork.Xiaomi
            83 -> AdNetwork.TaurusX
            101284 -> AdNetwork.Max
            65 -> AdNetwork.Bidmachine
            66 -> AdNetwork.TopOn
            11 -> AdNetwork.Ironsource
            12 -> AdNetwork.Unity
            13 -> AdNetwork.Vungle
            else -> AdNetwork.Unknown
        }
    }

    // ---- the same mappings with the value as an argument ----

    @JvmName("metaInfoOf")
    public fun toMetaInfo(info: ATAdInfo?): AdThirdInfo = info.toMetaInfo()

    @JvmName("revenueInfoOf")
    public fun toRevenueInfo(info: ATAdInfo?): AdValueInfo = info.toRevenueInfo()

    @JvmName("errorInfoOf")
    public fun toErrorInfo(error: AdError?): AdErrorInfo = error.toErrorInfo()

    @JvmName("networkOf")
    public fun resolveNetwork(info: ATAdInfo?): AdNetwork = info.resolveNetwork()

    @JvmName("loadErrorOf")
    public fun toLoadError(error: AdError?): AdErrorInfo = error.toErrorInfo()
}
