/*
 * Maps MAX ads and errors onto AdNetwork, AdErrorInfo and AdValueInfo. The extra functions are
 * aliases that return exactly what toAdNetwork or toAdErrorInfo return. Revenue keeps MAX's
 * precision string, with null turned into an empty string.
 */
package ads.mapper

import ad.core.AdNetwork
import ads.data.AdValueInfo
import ads.error.AdErrorInfo
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

/**
 * Turns AppLovin MAX ads and errors into the app's ad types.
 */
object ErrorMapper {

    /**
     * Matches the mediated network's name, case-insensitively; the first match in this order wins
     * and an unknown name gives Unknown.
     */
    fun toAdNetwork(ad: MaxAd): AdNetwork {
        // A null network name becomes an empty string, matches nothing and ends as Unknown.
        val name = ad.networkName.orEmpty()
        // The tests check for substrings, so their order settles names that match more than one.
        // For example, "Google AdMob" is Admob, "Liftoff Monetize" is Vungle, "DT Exchange" is
        // Fyber, and a name containing both "pangle" and "unity" is Pangle.
        return when {
            name.contains("admob", ignoreCase = true) || name.contains("google", ignoreCase = true) -> AdNetwork.Admob
            name.contains("applovin", ignoreCase = true) -> AdNetwork.Applovin
            name.contains("vungle", ignoreCase = true) || name.contains("liftoff", ignoreCase = true) -> AdNetwork.Vungle
            name.contains("pangle", ignoreCase = true) -> AdNetwork.Pangle
            name.contains("mintegral", ignoreCase = true) -> AdNetwork.Mintegral
            name.contains("unity", ignoreCase = true) -> AdNetwork.Unity
            name.contains("bigo", ignoreCase = true) -> AdNetwork.Bigo
            name.contains("fyber", ignoreCase = true) || name.contains("dt exchange", ignoreCase = true) -> AdNetwork.Fyber
            name.contains("inmobi", ignoreCase = true) -> AdNetwork.Inmobi
            name.contains("chartboost", ignoreCase = true) -> AdNetwork.Chartboost
            name.contains("smaato", ignoreCase = true) -> AdNetwork.Smaato
            name.contains("verve", ignoreCase = true) -> AdNetwork.VerveGroup
            name.contains("ironsource", ignoreCase = true) -> AdNetwork.Ironsource
            name.contains("bidmachine", ignoreCase = true) -> AdNetwork.Bidmachine
            else -> AdNetwork.Unknown
        }
    }

    /**
     * This and the next two functions return the same value as toAdNetwork.
     */
    fun networkOf(ad: MaxAd): AdNetwork = toAdNetwork(ad)

    fun mapAd(ad: MaxAd): AdNetwork = toAdNetwork(ad)

    fun toAdSource(ad: MaxAd): AdNetwork = toAdNetwork(ad)

    /**
     * The error code passes through unchanged, and a null message becomes an empty string.
     */
    fun toAdErrorInfo(error: MaxError): AdErrorInfo = AdErrorInfo(error.code, error.message.orEmpty())

    /**
     * This and the next two functions return the same value as toAdErrorInfo.
     */
    fun toAdError(error: MaxError): AdErrorInfo = toAdErrorInfo(error)

    fun toLoadError(error: MaxError): AdErrorInfo = toAdErrorInfo(error)

    fun mapError(error: MaxError): AdErrorInfo = toAdErrorInfo(error)

    /** MAX reports revenue in US dollars. */
    fun toAdValueInfo(ad: MaxAd): AdValueInfo = AdValueInfo("USD", ad.revenue, ad.revenuePrecision.orEmpty())
}
