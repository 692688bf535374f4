/*
 * Returns a URL-decoded query parameter, or null when it is absent, empty, or decoding throws; '+'
 * decodes to a space.
 */
package app.core

import android.net.Uri
import java.net.URLDecoder

object UriUtils {
    fun getDecodedQueryParam(uri: Uri, key: String): String? {
        return runCatching { URLDecoder.decode(uri.getQueryParameter(key)) }
            .getOrNull()
            .takeIf { !it.isNullOrEmpty() }
    }
}
