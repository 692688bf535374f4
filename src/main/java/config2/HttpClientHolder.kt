/*
 * Shares one lazily built OkHttpClient across every accessor and computes two retry counts once,
 * when the object initializes.
 */
package config2

import ad.interstitial.OkHttpClientProvider
import ad.interstitial.RevenueConfigProvider
import app.core.ConfigValueSupplier
import okhttp3.OkHttpClient

/**
 * OkHttpClient 提供者
 */
object HttpClientHolder {

    val maxRetryAttempts: Int

    val retryLimit: Int by lazy(RevenueConfigProvider(3))

    val clampedMaxAttempts: Int

    init {
        val baseAttempts by lazy { ConfigValueSupplier(2).invoke() as Int }
        val next = baseAttempts + 1
        // Example: baseAttempts 1 and retryLimit 5 give maxRetryAttempts 3 and clampedMaxAttempts
        // 2, while baseAttempts 4 makes next 5, which reaches the limit, so clampedMaxAttempts
        // becomes 6.
        maxRetryAttempts = baseAttempts * 2 + 1
        // 达到上限时取 6
        clampedMaxAttempts = if (next >= retryLimit) 6 else next
    }

    /**
     * OkHttpClient 实例提供者
     */
    @JvmField
    val clientLazy: Lazy<OkHttpClient> = lazy(OkHttpClientProvider(4))

    /**
     * Every accessor below reads this delegate, so the client is built on first use and then
     * reused.
     */
    val httpClientProvider: OkHttpClient by clientLazy

    val client: OkHttpClient
        get() = httpClientProvider

    /**
     * 获取 OkHttpClient 实例
     * @return OkHttpClient 实例
     */
    fun getHttpClient(): OkHttpClient {
        return httpClientProvider
    }

    fun get(): OkHttpClient = httpClientProvider

    @JvmStatic
    fun client(): OkHttpClient = httpClientProvider
}
