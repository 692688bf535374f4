/*
 * Argument-style wrappers. Each calls the matching member extension on its value inside
 * with(LinkAdUtils), rather than through its receiver.
 */
package ad.mapping

import ad.core.AdNetwork
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.error.AdErrorInfo
import app.parse.LinkAdUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

/* LinkAdUtils' AdMob mappings, called with the value as an argument. */

fun LinkAdUtils.toMediationInfo(info: ResponseInfo?): AdThirdInfo? = with(LinkAdUtils) { info.toMediationInfo() }

/**
 * This function and toMediationInfo accept a null ResponseInfo; the error and paid-value mappers
 * need non-null input.
 */
fun LinkAdUtils.adapterOf(info: ResponseInfo?): AdNetwork = with(LinkAdUtils) { info.adapterOf() }

fun LinkAdUtils.toAdErrorInfo(error: AdError): AdErrorInfo = with(LinkAdUtils) { error.toAdErrorInfo() }

fun LinkAdUtils.toPaidValue(value: AdValue): AdValueInfo = with(LinkAdUtils) { value.toPaidValue() }
