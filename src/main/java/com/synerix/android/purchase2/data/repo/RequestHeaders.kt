package com.synerix.android.purchase2.data.repo

import okhttp3.CacheControl
import okhttp3.Request

/** Signs the request for the purchase servers with the account token. */
fun Request.Builder.withAuthHeader(token: String): Request.Builder =
    header("Authorization", "Bearer $token")

/** The Cache-Control value that makes the server answer afresh ("no-cache"). */
fun CacheControl.Builder.noCacheHeader(): String = noCache().build().toString()
