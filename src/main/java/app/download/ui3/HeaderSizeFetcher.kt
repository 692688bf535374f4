/*
 * Sends a HEAD request for a media URL and returns the Content-Length, or -1 when that header is
 * missing or not a number. It returns null on a non-success response or a thrown error, and a
 * thrown error is also reported to EventAgent. Execute blocks, so FetchSizeJob calls this on the
 * IO dispatcher.
 */
package app.download.ui3

import config2.HttpClientHolder
import app.network.UserAgents
import okhttp3.Request
import okhttp3.internal.toLongOrDefault
import app.download.EventAgent

internal class HeaderSizeFetcher(
    private val item: MediaSelectItem,
    private val url: String,
) {

    suspend fun fetch(): Long? {
        // These are read before the request so the error report can include them.
        val sourceUrl = item.sourceUrl
        val client = item.parseClient
        val userAgent = UserAgents.interfaceUserAgent

        return runCatching {
            val call = HttpClientHolder.client.newCall(
                Request.Builder()
                    .head()
                    .addHeader("Referer", "www.instagram.com")
                    .addHeader("User-Agent", userAgent)
                    .url(url)
                    .build(),
            )

            val response = call.execute()
            if (response.isSuccessful) {
                response.headers["Content-Length"]
                    ?.toLongOrDefault(defaultValue = -1L)
                    ?: -1L
            } else {
                null
            }
        }.onFailure { error ->
            EventAgent.recordError(
                Throwable("sourceUrl: $sourceUrl, parseClient: $client, header_request_error:$url"),
            )
        }.getOrNull()
    }
}
