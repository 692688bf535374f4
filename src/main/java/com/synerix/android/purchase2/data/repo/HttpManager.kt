/*
 * Holds one shared OkHttpClient for purchase requests, built on first use. baseUrl is a plain var,
 * so changing it affects only URLs built afterwards.
 */
package com.synerix.android.purchase2.data.repo

import logging.AppLogger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * The HTTP client of the purchase servers (products, receipts, entitlements) and their base URL.
 */
object HttpManager {

    /** Base URL of the purchase servers; a test or a local stand-in server may point it elsewhere. */
    @JvmStatic
    var baseUrl: String = "https://purchase.example"

    /**
     * The 15-second connect and read limits make a stalled server fail the call instead of hanging
     * it. BASIC logging writes only the request and response lines, never headers or bodies.
     */
    @JvmStatic
    val okhttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor(HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build()
    }

    @JvmStatic
    fun logHttpMessage(message: String) {
        AppLogger.d { message }
    }
}
