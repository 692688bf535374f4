/*
 * Holds shared OkHttp clients and a request builder. The main client is created on first access
 * with 30-second connect, read and write timeouts, and client, baseClient, provide() and
 * clientInstance() all return that same instance. A second client is built eagerly with redirects
 * turned off and default timeouts.
 */
package net.lorralin

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

object HttpClientProvider {

    private val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    private val timeoutSeconds = 30L

    //构建okHttpClient
    private val clientLazy = lazy {
        OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .build()
    }

    private val noRedirectClient = OkHttpClient.Builder().followRedirects(false).build()

    //构建Request
    fun buildRequest(
        url: String,
        userAgent: String = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.63 Safari/537.36",
        headers: Map<String, String>,
        body: RequestBody? = null
    ): Request {
        val request = Request.Builder().url(url)
        // An empty string skips the User-Agent header, and a User-Agent key in headers replaces
        // it, since header() overwrites earlier values of the same name.
        if (userAgent.isNotEmpty()) {
            request.header("User-Agent", userAgent)
        }
        if (headers.isNotEmpty()) {
            headers.forEach {
                request.header(it.key, it.value)
            }
        }
        // A non-null body makes the request a POST; otherwise it stays a GET.
        body?.let { request.post(it) }
        return request.build()
    }

    val client: OkHttpClient by clientLazy

    val baseClient: OkHttpClient
        get() = client

    fun provide(): OkHttpClient = client

    /** client, for the callers that ask it as a call. */
    @JvmName("clientInstance")
    fun getClient(): OkHttpClient = client
}
