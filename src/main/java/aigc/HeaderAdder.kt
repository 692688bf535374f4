/*
 * Adapts a Request.Builder into a two-argument function, so a header map's forEach adds each name
 * and value pair.
 */
package aigc

import okhttp3.Request

internal class HeaderAdder(
    private val requestBuilder: Request.Builder,
) : (String, String) -> Unit {
    override fun invoke(
        p1: String,
        p2: String,
    ) {
        requestBuilder.addHeader(p1, p2)
    }
}
