/*
 * Immutable description of one request: URL, method, headers, an optional body and extras.
 */
package app.network

import app.imageloader.RequestExtras

data class NetworkRequest2(
    val url: String,
    val method: String,
    val headers: NetworkHeaders,
    val body: RequestBody2?,
    val extras: RequestExtras
) {
    override fun toString(): String {
        return "NetworkRequest(url=$url, method=$method, headers=$headers, body=$body, extras=$extras)"
    }
}
