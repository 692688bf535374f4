package com.synerix.android.basead3.exception

import ads.error.AdErrorInfo

/** A loaded ad of [adUnitId] failed to show at [placement], for the reason [adError] gives. */
class AdShowFailException(
    val adError: AdErrorInfo,
    val adUnitId: String?,
    val placement: String? = null,
) : Exception("Ad show failed: $adUnitId at $placement, code=${adError.code}, ${adError.message}")
