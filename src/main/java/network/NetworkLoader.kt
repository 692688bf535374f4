/*
 * Supplies the shared OkHttp client and builds GET requests for it, adding a cookie, extra headers
 * and a user agent in that order.
 */
package network

import config2.HttpClientHolder
import okhttp3.OkHttpClient
import okhttp3.Request

/** The requests of the profile timeline loader: the app's HTTP client and the requests it sends. */
object NetworkLoader {

    /** The app's shared HTTP client. */
    fun client(): OkHttpClient = HttpClientHolder.client

    /**
     * A GET of [url] carrying the user's Instagram [cookie] (none when null), the given [headers]
     * and, when given, a [userAgent] in place of the client's.
     */
    fun build(url: String, cookie: String?, headers: Map<String, String>?, userAgent: String? = null): Request {
        // header replaces any earlier value of the same name, so later steps win. A Cookie entry
        // in headers replaces cookie, and a non-empty userAgent replaces any User-Agent in
        // headers. Empty strings count as absent for cookie and userAgent.
        val builder = Request.Builder().url(url)
        if (!cookie.isNullOrEmpty()) builder.header("Cookie", cookie)
        headers?.forEach { (key, value) -> builder.header(key, value) }
        if (!userAgent.isNullOrEmpty()) builder.header("User-Agent", userAgent)
        return builder.build()
    }
}
