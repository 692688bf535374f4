package cloudapi

import android.net.Uri
import i40.w_2

/**
 * host is empty when uri has no host. canonicalUri is "/" alone when w_2.M returns null.
 */
internal data class CloudApiRequest(
    val uri: Uri,
    val host: String = uri.host ?: "",
    val canonicalUri: String = "/" + (w_2.M(uri.pathSegments) ?: ""),
    val method: String = "POST",
    val contentType: String = "application/json",
    val requestType: String = "synerix_request"
) {
    override fun toString(): String =
        "CloudApi(uri=$uri, host=$host, canonicalUri=$canonicalUri, method=$method, " +
            "contentType=$contentType, requestType=$requestType)"
}
