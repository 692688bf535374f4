/*
 * Wraps one OkHttpClient with a 30-second connect timeout and 120-second read and write timeouts;
 * newCall hands requests to it.
 */
package aigcnet

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/** The HTTP client of the AI calls: uploads and generation can take long, so the timeouts are wide. */
class AigcHttpClient {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()

    /**
     * Every call goes through this one client and shares its connection pool.
     */
    fun newCall(request: Request): Call = okHttpClient.newCall(request)
}
