/*
 * Builds backend requests without sending them: POST when a body is given, otherwise GET. Call
 * pairs each request with its try count. client exposes HttpClientProvider's client within the
 * module.
 */
package backend

import net.lorralin.HttpClientProvider
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody

/**
 * The company backend (the VIP story helper and its reports). baseUrl is settable so that a
 * stand-in server can answer.
 */
object BackendApi {
    @Volatile
    var baseUrl: String = "https://backend.example/"

    /** One call of the backend, not sent yet: the request and how many times to try it. */
    class Call(val request: Request, val tries: Int)

    /** A POST of body to path (relative to baseUrl) with the query and headers; GET when body is null. */
    fun request(path: String, query: Map<String, String>?, headers: Map<String, String>, body: RequestBody?, tries: Int): Call {
        /**
         * Trimming both sides of the join leaves exactly one slash. toHttpUrl throws
         * IllegalArgumentException when the joined URL is malformed.
         */
        val url = (baseUrl.trimEnd('/') + "/" + path.trimStart('/')).toHttpUrl().newBuilder().apply {
            query?.forEach { (key, value) -> addQueryParameter(key, value) }
        }.build()
        val builder = Request.Builder().url(url)
        headers.forEach { (key, value) -> builder.header(key, value) }
        if (body != null) builder.post(body)
        /**
         * A tries value of 0 or below becomes 1, so every call is tried at least once.
         */
        return Call(builder.build(), tries.coerceAtLeast(1))
    }

    internal val client get() = HttpClientProvider.client
}
