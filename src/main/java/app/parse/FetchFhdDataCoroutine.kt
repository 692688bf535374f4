package app.parse

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the FHD data for [url] through [FHDManager].
 */
class FetchFhdDataCoroutine(
    val url: String,
) : suspend (CoroutineScope) -> Any?
{
    /**
     * Suspends until FHDManager.fetchFhdData returns, and passes its value through.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return FhdManager.getFhdPostData(url)
    }
}
