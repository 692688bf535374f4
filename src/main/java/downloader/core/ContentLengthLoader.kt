/*
 * Wraps ContentLengthFetcher in a ResourceContentLoader, so a URL's byte size is loaded through
 * the loader's fetch path.
 */
package downloader.core

import app.export.Exporter
import app.loader.ResourceContentLoader
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import content.ContentRequest

class ContentLengthLoader(okhttpClient: OkHttpClient) :
    ResourceContentLoader<ContentRequest, Long>(
        null,
        ContentLengthLoaderConfig()
    ) {
    private val fetchers: List<Exporter<ContentRequest, Long>> =
        listOf(ContentLengthFetcher(okhttpClient))

    private val state = MutableStateFlow(emptyMap<String, Long>())

    override fun getFetchers(): List<Exporter<ContentRequest, Long>> {
        return fetchers
    }

    suspend fun getContentLengthOrUnset(url: String): Long {
        val (_, length) = load(ContentRequest(url))

        // A missing, zero or negative length is reported as -1, which callers treat as unknown.
        length?.let { if (it > 0) return it }

        return -1
    }

}
