/*
 * Builds the form-encoded GraphQL POST for one post and exposes a client to send it with; nothing
 * here runs a request. The client is read from PublicDoh only on first access and is null when
 * that value is not an OkHttpClient. Each call builds a new request, so nothing is cached between
 * posts.
 */
package app.network3

import app.config3.AppConfig
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The post queries of the third no-login parser: one GraphQL query per doc id for a post's
 * shortcode, and the client to retry them with when the system DNS fails or answers a local
 * address.
 */
object InstagramRequests {

    /** The redirect-following client that resolves through public DoH ([PublicDoh.dohClient]). */
    val client: Lazy<OkHttpClient?> = lazy { PublicDoh.dohClient.value as? OkHttpClient }

    /**
     * A POST to the GraphQL endpoint asking for the post [shortcode] with the query [docId], sent
     * as if from the post's page [baseUrl], with the home page's [cookie] when there is one.
     */
    fun buildRequest(baseUrl: String, shortcode: String, docId: String, cookie: String?): Request {
        // For shortcode "ABC", variables is {"shortcode":"ABC"}.
        val body = FormBody.Builder()
            .add("doc_id", docId)
            .add("fb_api_caller_class", "RelayModern")
            .add("variables", "{\"shortcode\":\"$shortcode\"}")
            .build()
        // The user agent is read from AppConfig each time a request is built, so a change reaches
        // only later requests.
        val builder = Request.Builder()
            .url("https://www.instagram.com/api/graphql")
            .addHeader("User-Agent", AppConfig.instance.getUserAgent())
            .addHeader("origin", "https://www.instagram.com")
            .addHeader("referer", baseUrl)
            .addHeader("sec-fetch-mode", "cors")
            .addHeader("sec-fetch-site", "same-origin")
            .addHeader("content-type", "application/x-www-form-urlencoded")
        // A null or empty cookie leaves the header out rather than sending it blank.
        if (!cookie.isNullOrEmpty()) {
            builder.addHeader("cookie", cookie)
        }
        // post sets both the method and the form body on the built request.
        return builder.post(body).build()
    }
}
