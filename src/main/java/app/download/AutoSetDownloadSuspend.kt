package app.download

object AutoSetDownloadSuspend {
    suspend fun load() {
        // Suspends while DataStore keeps emitting; each snapshot updates
        // backgroundAutoDownloadAutoSet.
        return CommonDataStoreUtil.dataStore.data.collect(AutoSetDownloadFlow(AutoSetDownloadSetter))
    }
}
