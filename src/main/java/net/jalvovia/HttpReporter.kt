/*
 * Sends a map of fields as a URL-encoded form POST through OkHttp, blocking the calling thread.
 * Any failure, whether a bad URL, a network error or a non-2xx status, is caught and dropped, so
 * callers never see a result or exception.
 */
package net.jalvovia

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

public class HttpReporter(public val httpClient: OkHttpClient) {
    /**
     * Each instance made this way builds its own client.
     */
    public constructor() : this(OkHttpClient.Builder().build())

    public fun postForm(targetUrl: String, data: LinkedHashMap<String, String>) {
        try {
            val request = Request.Builder()
                .url(targetUrl)
                .post(FormBody.Builder().run {
                    data.forEach { (key, value) -> add(key, value) }
                    build()
                })
                .build()
            val response = httpClient.newCall(request).execute()
            // The response is closed before its status is checked; the code and message are still
            // readable after closing.
            response.close()
            if (!response.isSuccessful) {
                throw Exception("${response.code} ${response.message}")
            }
        } catch (th: Throwable) {
            // Failures are ignored
        }
    }
}
