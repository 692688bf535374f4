package app.download

internal object InitDataCollector {
    suspend fun collectLastSelected() {
        // Collects every preferences update until the calling coroutine is cancelled.
        CommonDataStoreUtil.dataStore.data.collect(LastSelectedMapper(
            StringValueCollector
        ))
    }
}
