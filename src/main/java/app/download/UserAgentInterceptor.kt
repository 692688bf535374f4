/*
 * Rewrites each request passing through the chain so it carries this user agent, then proceeds
 * with it.
 */
package app.download

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * An OkHttp interceptor that sets the User-Agent header.
 */
class UserAgentInterceptor(val userAgent: String?) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // header() replaces any existing User-Agent instead of adding a second one; a null
        // userAgent sends an empty value.
        val request = originalRequest.newBuilder()
            .header("User-Agent", userAgent ?: "")
            .build()
        return chain.proceed(request)
    }
}
