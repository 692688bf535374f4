package cloudapi

import android.net.Uri

/**
 * host is empty when uri has no host. canonicalUri is "/" alone when firstOrNull returns null.
 */
internal data class CloudApiRequest(
    val uri: Uri,
    val host: String = uri.host ?: "",
    val canonicalUri: String = "/" + (uri.pathSegments.firstOrNull() ?: ""),
    val method: String = "POST",
    val contentType: String = "application/json",
    val requestType: String = "synerix_request"
) {
    override fun toString(): String =
        "CloudApi(uri=$uri, host=$host, canonicalUri=$canonicalUri, method=$method, " +
            "contentType=$contentType, requestType=$requestType)"
}
