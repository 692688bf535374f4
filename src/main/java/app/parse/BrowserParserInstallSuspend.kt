/*
 * Works as a suspend lambda over a scope. Each call runs BrowserParserInstallJob's install
 * extension in the scope it is given; kind and arg are not read.
 */
package app.parse

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the hidden-WebView parser's settings in step with remote config: each time remote config
 * connects, the settings are read again (BrowserParserInstallJob).
 */
class BrowserParserInstallSuspend(private val kind: Int, private val arg: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(BrowserParserInstallJob) { scope.install() }
    }
}
