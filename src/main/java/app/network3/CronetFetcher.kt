/*
 * Runs a single HTTP request through Cronet and blocks the caller until the request finishes,
 * fails or times out. fetch lazily creates one shared CronetEngine, copies the OkHttp headers and
 * the optional body onto a request builder, starts the request, then waits up to 30 seconds on the
 * ResponseCallback's latch. The callback collects the body chunk by chunk. On success or failure
 * it stores a CronetFetchResult before releasing the latch, so fetch reads result only after the
 * countdown. Timeouts and missing results come back as synthetic 408 and 599 results rather than
 * exceptions.
 */
package app.network3

import android.content.Context
import android.util.Log
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.AbstractMap
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import org.chromium.net.CronetException
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo
import org.chromium.net.CronetEngine
import org.chromium.net.UploadDataProviders

object CronetFetcher {
    /**
     * Shared by all fetch calls; volatile so the double-checked initialization below publishes the
     * built engine to other threads.
     */
    @Volatile
    var cronetEngine: CronetEngine? = null
    /**
     * One cached pool, created on first use, runs both the request callbacks and the upload data
     * provider.
     */
    val executor = lazy {Executors.newCachedThreadPool()}
    @Suppress("DEPRECATION")
    @Throws(InterruptedException::class)
    fun fetch(context: Context, url: String, userAgent: String, headers: Headers, method: String, body: ByteArray?): CronetFetchResult{
        val callback = ResponseCallback()
        if (cronetEngine == null) {
            synchronized(this) {
                // Checked again under the lock because another thread may have built the engine
                // between the first check and entering synchronized; the user agent of whichever
                // call builds the engine is kept for all later requests.
                if (cronetEngine == null) {
                    val engineBuilder = CronetEngine.Builder(context.applicationContext)
                    engineBuilder.setUserAgent(userAgent)
                    engineBuilder.enableHttp2(true)
                    engineBuilder.enableQuic(true)
                    cronetEngine = engineBuilder.build()
                }
            }
        }
        val builder = cronetEngine!!.newUrlRequestBuilder(url, callback, executor.value)
        // Lets Cronet also run callbacks directly on its own thread; the callback only follows
        // redirects, copies bytes and counts down.
        builder.allowDirectExecutor()
        builder.setHttpMethod(method)

        // User-Agent is skipped here because the engine supplies it. Headers.names() is
        // case-insensitive and headers[name] returns the last value, so a name sent twice is
        // forwarded once with its final value.
        headers.names().forEach { name ->
            if (!name.equals("User-Agent", ignoreCase = true)) {
                val value = headers[name] ?: ""
                Objects.requireNonNull(name, "Invalid header name.")
                // Cronet manages Accept-Encoding itself, so it is never forwarded
                if ("Accept-Encoding".equals(name, ignoreCase = true)) {
                    if (Log.isLoggable("x", Log.DEBUG)) {
                        Log.d("x",
                            "It's not necessary to set Accept-Encoding on requests - cronet will do this automatically for you, and setting it yourself has no effect. See https://crbug.com/581399 for details.",
                            Exception())
                    }
                } else {
                    builder.addHeader(name, value)
                }
            }
        }

        // wrap plus slice gives a buffer starting at position 0 that covers exactly the body; with
        // a null body no upload provider is set.
        body?.let {
            builder.setUploadDataProvider(UploadDataProviders.create(ByteBuffer.wrap(it, 0, it.size).slice()), executor.value)
        }

        // Creates the request from the builder's state and starts it
        builder.build().start()
        // await returns false when 30 seconds pass without onSucceeded or onFailed counting down.
        if (!callback.wait(30, TimeUnit.SECONDS)) {
            return CronetFetchResult(url, 408, emptyMap(), "", "Cronet request timeout")
        }

        // Both terminal callbacks set result before releasing the latch; the 599 fallback covers a
        // release that leaves it null.
        return callback.result
            ?: CronetFetchResult(url, 599, emptyMap(), "", "Cronet request finished without result")
    }

    /**
     * One instance per request: the single-count latch is released by whichever of onSucceeded or
     * onFailed runs, and outputStream holds the body read so far.
     */
    class ResponseCallback : UrlRequest.Callback() {
        val outputStream = ByteArrayOutputStream()
        val latch = CountDownLatch(1)
        @Volatile
        var result: CronetFetchResult? = null

        fun wait(timeout: Long, unit: TimeUnit): Boolean {
            return latch.await(timeout, unit)
        }

        /**
         * Every redirect is followed, so the info.url reported later can differ from the requested
         * URL.
         */
        override fun onRedirectReceived(request: UrlRequest, info: UrlResponseInfo, newLocationUrl: String) {
            request.followRedirect()
        }

        override fun onResponseStarted(request: UrlRequest, info: UrlResponseInfo) {
            // Starts reading into a 32 * 1024 = 32768-byte direct buffer that onReadCompleted
            // keeps reusing.
            request.read(ByteBuffer.allocateDirect(32 * 1024))
        }

        override fun onReadCompleted(request: UrlRequest, info: UrlResponseInfo, byteBuffer: ByteBuffer) {
            // After a read, the position marks the end of the new data; e.g. 1000 bytes read gives
            // position 1000, and flip sets position 0 and limit 1000, so remaining() is 1000.
            byteBuffer.flip()
            val bytes = ByteArray(byteBuffer.remaining())
            byteBuffer.get(bytes)
            outputStream.write(bytes)
            // clear resets position to 0 and limit to capacity so the same buffer takes the next
            // chunk; reading repeats until Cronet calls onSucceeded.
            byteBuffer.clear()
            request.read(byteBuffer)
        }

        override fun onSucceeded(request: UrlRequest, info: UrlResponseInfo) {
            // Repeated header values are joined with commas, e.g. values a=1 and b=2 become
            // "a=1,b=2"; two x-cronet-* entries record the protocol and cache use, and the body is
            // decoded as UTF-8.
            result = CronetFetchResult(
                info.url,
                info.httpStatusCode,
                info.allHeaders
                    .mapValues { it.value.joinToString(",") }
                    .toMutableMap()
                    .apply {
                        put("x-cronet-negotiated-protocol", info.negotiatedProtocol)
                        put("x-cronet-was-cached", info.wasCached().toString())
                    },
                outputStream.toString(Charsets.UTF_8.name()),
                null
            )
            // Released only after result is assigned, so the waiting fetch sees the completed
            // value.
            latch.countDown()
        }

        override fun onFailed(request: UrlRequest, info: UrlResponseInfo?, error: CronetException) {
            // info may be null when the failure came before any response; then headers are empty,
            // url is empty and the status becomes 599.
            val errorHeaders = info?.allHeaders
                ?.mapValues { it.value.joinToString(",") }
                ?.toMutableMap()
                ?: mutableMapOf()
            if (info != null) {
                errorHeaders["x-cronet-negotiated-protocol"] = info.negotiatedProtocol
                errorHeaders["x-cronet-was-cached"] = info.wasCached().toString()
            }

            result = CronetFetchResult(
                info?.url ?: "",
                info?.httpStatusCode ?: 599,
                errorHeaders,
                "",
                error.message
            )
            latch.countDown()
        }
    }
}
