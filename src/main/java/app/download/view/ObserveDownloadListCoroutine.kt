/*
 * Starts the list collector as a child coroutine of the given scope, so invoke returns without
 * waiting for collection.
 */
package app.download.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserveDownloadListCoroutine(private val fragment: DownloadListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = CollectDownloadListCoroutine(fragment))
    }
}
