/*
 * Callback for a finished page fetch: logs the time since startTime, then parses through
 * GalveBex.parse with source as host and reporting on, so coded parser errors propagate.
 */
package app.facebook.media

import app.galvebex.getLogger
import com.synerix.android.ump.fb.data.FBParseResult

internal class ParseCallback(
    private val source: String,
    private val startTime: Long,
) : (String, String) -> FBParseResult {
    override fun invoke(
        page: String,
        newUrl: String,
    ): FBParseResult {
        getLogger().debug { "http request cost:  ${System.currentTimeMillis() - startTime}" }
        return GalveBex.parse(source, page, newUrl, true)
    }
}
