/*
 * Rewrites successful responses so an HTTP cache keeps them for a fixed time chosen by URL path,
 * whatever caching headers the server sent. Failed responses pass through untouched.
 */
package aigc.template

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

// 对成功的响应统一设置缓存策略
class CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val res = chain.proceed(req)
        // Only 2xx responses are rewritten, so error responses keep their own headers.
        return if (res.isSuccessful) {
            val url = req.url.encodedPath
            // Example: the path /api/template/detail/5 matches the first test and gets max-age 24
            // hours (86400 s), while /api/list gets 48 hours. Matching is a case-sensitive
            // substring search.
            val hours = when {
                url.contains("/template/detail", false) == true
                        || url.contains("/model/config", false) == true
                        || url.contains("/recommend", false) == true -> 24
                else -> 48
            }
            res.newBuilder()
                .removeHeader("Pragma")
                .header(
                    "Cache-Control",
                    CacheControl.Builder()
                        .maxAge(hours, TimeUnit.HOURS)
                        .build()
                        .toString()
                )
                .build()
        } else {
            res
        }
    }
}
