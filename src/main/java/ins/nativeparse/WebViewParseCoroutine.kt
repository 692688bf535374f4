/*
 * Wraps one InsBrowserParser.parse call for a fixed URL and per-site timeout as a suspend invoke
 * operator, so callers run it as dataProvider().
 */
package ins.nativeparse

import com.synerix.android.ump.ins.data.InsPostData
import ins.browser.InsBrowserParser

internal class WebViewParseCoroutine(
    private val url: String,
    private val timeoutMillis: Long
) {
    suspend operator fun invoke(): InsPostData? {
        return InsBrowserParser.parse(
            url = url,
            perSiteTimeoutMs = timeoutMillis
        )
    }
}
