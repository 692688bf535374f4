/*
 * URL-encodes a query value as UTF-8; null encodes as an empty string.
 */
package web

import java.net.URLEncoder

/** Encodes a query value as UTF-8 form data ("en US" gives "en+US"). */
object QueryParamEncoder {
    @JvmStatic
    fun encode(value: String?): String = URLEncoder.encode(value.orEmpty(), "UTF-8")
}
