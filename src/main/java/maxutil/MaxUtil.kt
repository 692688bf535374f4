/*
 * Extension forms of ErrorMapper's AppLovin MAX conversions.
 */
package maxutil

import ad.core.AdNetwork
import ads.error.AdErrorInfo
import ads.mapper.ErrorMapper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

/* ErrorMapper's MAX mappings, with the value as receiver. */

fun MaxError.toAdError(): AdErrorInfo = ErrorMapper.toAdError(this)

/**
 * Gives the AdNetwork that ErrorMapper derives from the loaded ad.
 */
fun MaxAd.toAdSource(): AdNetwork = ErrorMapper.toAdNetwork(this)
