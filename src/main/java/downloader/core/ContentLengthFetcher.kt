/*
 * Finds the total byte size of a ContentRequest's URL over HTTP and returns it as an Exporter
 * result. Each of up to three rounds tries a HEAD request first, then a one-byte range GET, and
 * both requests disable caching.
 */
package downloader.core

import androidx.media3.datasource.HttpUtil
import app.export.Exporter
import kotlinx.coroutines.delay
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.toLongOrDefault
import content.ContentRequest
import content.ParseInput

class ContentLengthFetcher(
    private val okhttpClient: OkHttpClient,
) : Exporter<ContentRequest, Long> {

    override fun bindInput(input: ParseInput) {
        // Only casts the input, so an input that is not a ContentRequest throws
        // ClassCastException.
        input as ContentRequest
    }

    override fun getName() = ContentLengthFetcher::class.java.simpleName

    override suspend fun fetch(input: ContentRequest): Long {
        // Sent on both requests so that a cached response cannot supply a stale length.
        val noCacheCc = CacheControl.Builder().noCache().noStore().build().toString()
        repeat(3) {
            val headRequest = Request.Builder().url(input.uri)
                .method("HEAD", null)
                .header("Cache-Control", noCacheCc)
                .build()

            val headLength = okhttpClient.newCall(headRequest).execute().use { response ->
                if (response.isSuccessful) {
                    // A failed response or a missing or non-numeric Content-Length becomes -1, and
                    // so does a zero length, because only values above zero return.
                    response.headers["Content-Length"]?.toLongOrDefault(-1)
                        ?: -1L
                } else {
                    -1L
                }
            }
            val length = if (headLength > 0) headLength else null

            if (null != length) {
                return length
            }

            // HEAD gave no usable length: ask for the first byte and read the total from Content-Range
            val rangeRequest = Request.Builder().url(input.uri)
                .header("Cache-Control", noCacheCc)
                .header("Range", "bytes=0-0")
                .build()

            okhttpClient.newCall(rangeRequest).execute().use { response ->
                if (response.isSuccessful) {
                    // getDocumentSize reads the total after the slash, so "bytes 0-0/5000" gives
                    // 5000; a missing header or an unknown total gives a value that is not above
                    // zero.
                    val rangeLength = HttpUtil.getDocumentSize(response.headers["Content-Range"])
                    if (rangeLength > 0) {
                        return rangeLength
                    }
                }
            }

            // Waits one second before the next round; after the third failed round the method
            // returns -1.
            delay(1000)
        }
        return -1
    }
}
