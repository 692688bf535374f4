/*
 * Runs as a coroutine block and switches to the main dispatcher, whichever thread started it.
 * There getDefaultUserAgent makes the WebView provider load. runCatching drops any failure, so a
 * missing or broken provider only skips the warm-up, and the returned agent string is discarded.
 */
package insparser

import android.webkit.WebSettings
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Warms up the hidden-WebView parser: loading the WebView provider once at start (on the main
 * thread, as WebView needs) makes the first parse start faster. A device without WebView is left
 * alone.
 */
class BrowserParserWarmupJob(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            runCatching { WebSettings.getDefaultUserAgent(AppContextHolder.getAppContext()) }
        }
    }
}
