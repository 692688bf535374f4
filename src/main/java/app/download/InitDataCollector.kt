package app.download

import kotlinx.coroutines.CoroutineScope

internal object InitDataCollector {
    suspend fun collectLastSelected() {
        // Collects every preferences update until the calling coroutine is cancelled.
        CommonDataStoreUtil.dataStore.data.collect(LastSelectedMapper(
            StringValueCollector
        ))
    }

    /** The startup job that runs collectLastSelected, for launching in a scope (AppStartup launches it so). */
    operator fun invoke(): suspend CoroutineScope.() -> Unit = { collectLastSelected() }
}
