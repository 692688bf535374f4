/*
 * Converts TradPlus callback objects into the app's own ad-info, revenue, error and network types,
 * and hands out one extras map per ad format. All the work is done by the top-level functions; the
 * TPAdMapper object and the receiver-style extensions at the bottom only forward to them. The four
 * extras maps are created on first use and then kept for the life of the process.
 */
package ad.mapping

import ad.core.AdNetwork
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.error.AdErrorInfo
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.interstitial.TPInterstitial
import com.tradplus.ads.open.nativead.TPNative
import com.tradplus.ads.open.reward.TPReward
import com.tradplus.ads.open.splash.TPSplash

private val splashMap by lazy { HashMap<String, Any>() }

private val interstitialMap by lazy { HashMap<String, Any>() }

private val rewardMap by lazy { HashMap<String, Any>() }

private val nativeMap by lazy { HashMap<String, Any>() }

/**
 * With a null info, each safe call gives null, and toString() turns that into the text "null", so
 * every field becomes "null" rather than empty.
 */
fun toAdInfo(info: TPAdInfo?): AdThirdInfo {
    return AdThirdInfo(
        info?.ecpm.toString(),
        info?.segmentId.toString(),
        info?.bucketId.toString(),
        "",
    )
}

/**
 * The ecpm is a price per thousand impressions, so it is divided by 1000 for one impression: an
 * ecpm of 2.5 gives 0.0025. A null info or ecpm gives 0.0.
 */
fun toRevenue(info: TPAdInfo?): AdValueInfo {
    return AdValueInfo(
        "USD",
        (info?.ecpm?.toDouble() ?: 0.0) / 1000,
        info?.ecpmPrecision ?: ""
    )
}


/**
 * A null error still yields an object, with code -999 and message "Unknown".
 */
fun toAdError(e: TPAdError?): AdErrorInfo {
    return AdErrorInfo(
        e?.errorCode ?: -999,
        e?.errorMsg ?: "Unknown"
    )
}

fun toAdNetwork(info: TPAdInfo?): AdNetwork {
    // A null info, or an id that is not in this table, gives AdNetwork.Unknown.
    return when (info?.adNetworkId) {
        "2" -> AdNetwork.Admob
        "5" -> AdNetwork.Unity
        "7" -> AdNetwork.Vungle
        "9" -> AdNetwork.Applovin
        "15" -> AdNetwork.Chartboost
        "18" -> AdNetwork.Mintegral
        "19" -> AdNetwork.Pangle
        "23" -> AdNetwork.Inmobi
        "24" -> AdNetwork.Fyber
        "40" -> AdNetwork.TradPlus
        "51" -> AdNetwork.Max
        "57" -> AdNetwork.Bigo
        "74" -> AdNetwork.TaurusX
        "76" -> AdNetwork.Xiaomi
        else -> AdNetwork.Unknown
    }
}

/**
 * The receiver is never read, so every native ad gets the same map. The three functions below work
 * the same way for their own formats.
 */
fun TPNative.nativeExtras(): HashMap<String, Any> = nativeMap

fun TPSplash.splashExtras(): HashMap<String, Any> = splashMap

fun TPInterstitial.interstitialExtras(): HashMap<String, Any> = interstitialMap

fun TPReward.rewardExtras(): HashMap<String, Any> = rewardMap

/** The TradPlus mappings above, called through one holder; the extras may hold null values. */
object TPAdMapper {
    /**
     * The qualified name is needed, because a plain call here would pick this member itself and
     * call it again without end.
     */
    fun toAdInfo(info: TPAdInfo?): AdThirdInfo = ad.mapping.toAdInfo(info)

    fun toRevenue(info: TPAdInfo?): AdValueInfo = ad.mapping.toRevenue(info)

    fun toAdError(e: TPAdError?): AdErrorInfo = ad.mapping.toAdError(e)

    fun toAdNetwork(info: TPAdInfo?): AdNetwork = ad.mapping.toAdNetwork(info)

    /**
     * The cast only changes the static type, through erasure, so callers write into the same
     * shared map.
     */
    @Suppress("UNCHECKED_CAST")
    fun nativeExtras(ad: TPNative): HashMap<String, Any?> = ad.nativeExtras() as HashMap<String, Any?>

    @Suppress("UNCHECKED_CAST")
    fun splashExtras(ad: TPSplash): HashMap<String, Any?> = ad.splashExtras() as HashMap<String, Any?>

    @Suppress("UNCHECKED_CAST")
    fun interstitialExtras(ad: TPInterstitial): HashMap<String, Any?> = ad.interstitialExtras() as HashMap<String, Any?>

    @Suppress("UNCHECKED_CAST")
    fun rewardExtras(ad: TPReward): HashMap<String, Any?> = ad.rewardExtras() as HashMap<String, Any?>
}

/* The same mappings with the value as receiver, as the rewarded ads call them. */

@Suppress("UNCHECKED_CAST")
fun TPReward.adExtras(): HashMap<String, Any?> = rewardExtras() as HashMap<String, Any?>

/**
 * Without a distinct JVM name, this extension would compile to the same static signature as the
 * top-level toAdInfo(TPAdInfo) in this file and clash with it. The same holds for the three
 * renames below.
 */
@JvmName("adInfoOf")
fun TPAdInfo?.toAdInfo(): AdThirdInfo = toAdInfo(this)

@JvmName("revenueOf")
fun TPAdInfo?.toRevenue(): AdValueInfo = toRevenue(this)

@JvmName("adErrorOf")
fun TPAdError?.toAdError(): AdErrorInfo = toAdError(this)

@JvmName("adNetworkOf")
fun TPAdInfo?.toAdNetwork(): AdNetwork = toAdNetwork(this)
