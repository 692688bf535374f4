package com.synerix.android.basead3.exception

import ads.error.AdErrorInfo

/** An ad of [adUnitId] failed to load, for the reason [adError] gives. */
class AdLoadFailException(
    val adError: AdErrorInfo,
    val adUnitId: String?,
) : Exception("Ad load failed: $adUnitId, code=${adError.code}, ${adError.message}")
