package fetcher

import font.RequestExecutor
import http.ParseResult
import net.lorralin.HttpClientProvider
import okhttp3.Request

/** Loads the page and hands its text and final URL (after redirects) to parse; see [RequestExecutor.execute]. */
fun <T> Request.fetchPage(parse: (String, String) -> T): ParseResult<T> =
    RequestExecutor.execute(this, HttpClientProvider.client, parse)
