/*
 * Builds OkHttp requests that carry a fixed desktop browser user agent by default, and offers a
 * shared client that follows redirects and another that does not.
 */
package http

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

object HttpRequests {
    private val defaultUserAgent =
        "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.63 Safari/537.36"

    private val logging = HttpLoggingInterceptor()
        .setLevel(HttpLoggingInterceptor.Level.BODY)

    /**
     * The JVM name keeps this getter apart from getHttpClient(); the client is built on first use.
     */
    @get:JvmName("httpClientValue")
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .followRedirects(true)
            .build()
    }

    val noRedirectClient: OkHttpClient = OkHttpClient.Builder()
        .followRedirects(false)
        .build()

    var timeoutSeconds: Long = 30

    fun buildRequest(
        url: String,
        userAgent: String? = defaultUserAgent,
        headers: Map<String, String>? = null,
        body: RequestBody? = null
    ): Request {
        val builder = Request
            .Builder()
            .url(url)
        // Passing null or an empty string sends no User-Agent; headers applied next replace it
        // when they also name User-Agent.
        if (!userAgent.isNullOrEmpty()) {
            builder.header("User-Agent", userAgent)
        }
        headers?.let {
            if (headers.isNotEmpty()) {
                headers.entries.forEach { (key, value) ->
                    builder.header(key, value)
                }
            }
        }
        // Without a body the builder keeps its default GET.
        if (body != null) {
            builder.post(body)
        }
        return builder.build()
    }

    fun getHttpClient(): OkHttpClient {
        return httpClient
    }

}
