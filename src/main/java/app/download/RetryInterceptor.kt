/*
 * An OkHttp interceptor that sends the same request again after an unsuccessful response or a
 * thrown exception, for up to three retries.
 */
package app.download

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var retryCount = 0
        val maxRetry = 3
        val request = chain.request()

        while (true) {
            try {
                // 发起网络请求
                val response = chain.proceed(request)
                // Since maxRetry is 3, the call runs at most four times, and the fourth response
                // is returned even when it failed.
                if (response.isSuccessful || retryCount >= maxRetry) {
                    return response
                }
                // The rejected response is closed before the next attempt, so its body is
                // released.
                response.close()
            } catch (ex: Throwable) {
                // 异常时判断是否重试
                if (retryCount >= maxRetry) {
                    // This throws only when the fourth attempt fails too.
                    throw ex // 超过最大重试次数则抛出异常
                }
            }
            retryCount++
        }
    }
}
