package app.download

object VideoDownloadSuspend {
    suspend fun load() {
        // Suspends while DataStore keeps emitting; each snapshot updates autoDownloadVideo.
        return CommonDataStoreUtil.dataStore.data.collect(VideoDownloadFlow(VideoDownloadSetter))
    }
}
